package com.obrenix.service;

import android.view.View;

class ShowRufnummerPanelClickListener implements View.OnClickListener {
    final Wichtige_Rufnummer activity;

    ShowRufnummerPanelClickListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Visibility 0 (VISIBLE) shows the background before the navigation opens.
        this.activity.navigationBackground.setVisibility(0);
        this.activity.toggleNavigation();
    }
}
