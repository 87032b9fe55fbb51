package com.obrenix.service;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final Reparaturanfrage activity;

    ShowPanelClickListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The navigation layout is shown before the panel is opened.
        this.activity.navigationBackgroundLayout.setVisibility(View.VISIBLE);
        this.activity.toggleNavigation();
    }
}
