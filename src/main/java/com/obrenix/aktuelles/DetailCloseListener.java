package com.obrenix.aktuelles;

import android.view.View;

class DetailCloseListener implements View.OnClickListener {

    final ServiceangeboteDetail detail;

    DetailCloseListener(ServiceangeboteDetail detail) {

        this.detail = detail;
    }

    @Override
    public void onClick(View arg0) {

        // Passes null as the animation argument of goBack.
        detail.goBack(null);

    }

}
