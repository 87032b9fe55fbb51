/*
 * Opens the navigation panel of Wichtige_Rufnummer on click.
 */
package com.obrenix.service;

import android.view.View;

class ShowRufnummerPanelClickListener implements View.OnClickListener {
    final Wichtige_Rufnummer activity;

    ShowRufnummerPanelClickListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The background is made visible first, so it is already shown when toggleNavigation runs.
        this.activity.navigationBackground.setVisibility(View.VISIBLE);
        this.activity.toggleNavigation();
    }
}
