package com.obrenix;

import android.view.View;

/**
 * Shows the navigation bar, then adjusts the layout to the new visibility.
 */
class ImpressumClickListener implements View.OnClickListener {
    final Impressum impressum;
    ImpressumClickListener(Impressum impressum) {
        this.impressum = impressum;
    }

    @Override
    public void onClick(View v) {
/*
--------------------
Navigationsleiste einblenden und Layout anpassen.
*/
        this.impressum.navigationBar.setVisibility(View.VISIBLE);

        // Must follow the visibility change so the layout includes the bar.
        this.impressum.adjustLayout();
    }
}
