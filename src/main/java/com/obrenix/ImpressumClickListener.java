package com.obrenix;

import android.view.View;

/**
 * Shows the navigation bar, then opens the navigation.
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
Navigationsleiste einblenden und Navigation öffnen.
*/
        this.impressum.navigationBar.setVisibility(View.VISIBLE);

        // Must follow the visibility change so the bar is shown when the navigation opens.
        this.impressum.toggleNavigation();
    }
}
