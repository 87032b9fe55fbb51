package com.obrenix.tools;

import android.view.View;

class RestparkzeitShowListener implements View.OnClickListener {
    final Restparkzeit restparkzeit;

    RestparkzeitShowListener(Restparkzeit restparkzeit) {
        this.restparkzeit = restparkzeit;
    }

    @Override
    public void onClick(View view) {
        // Visibility 0 is View.VISIBLE; the bar is shown before the navigation opens.
        this.restparkzeit.navigationBar.setVisibility(0);
        this.restparkzeit.toggleNavigation();
    }
}
