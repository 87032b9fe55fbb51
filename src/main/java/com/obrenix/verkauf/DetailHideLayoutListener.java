package com.obrenix.verkauf;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Generic OnClickListener that hides a specified LinearLayout (set to GONE).
 */
class DetailHideLayoutListener implements View.OnClickListener {

    final Detail detail;
    final LinearLayout layout;

    DetailHideLayoutListener(Detail detail, LinearLayout layout) {
        this.detail = detail;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the layout space, unlike INVISIBLE.
        layout.setVisibility(View.GONE);
    }
}
