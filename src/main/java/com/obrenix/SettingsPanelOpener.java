/*
 * Shows the vehicle sort panel with the slide-in animation. It fades in the shared scroll block
 * and the screen's click block, so the screen behind the panel stays blocked.
 */
package com.obrenix;

import android.view.View;

/**
 * Opens the vehicle sort panel and blocks the rest of the screen behind it.
 */
class SettingsPanelOpener implements View.OnClickListener {
    final Einstellungen settings;
    SettingsPanelOpener(Einstellungen settings) {
        this.settings = settings;
    }
    @Override
    public void onClick(View v) {
        this.settings.fahrzeugOrderLayout.setVisibility(View.VISIBLE);
        this.settings.fahrzeugOrderLayout.startAnimation(this.settings.slideInAnimation);
        // scrollBlock and fadeInOwn are static in NavigationActivity and shared by all screens.
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        this.settings.clickBlockLayout.startAnimation(NavigationActivity.fadeInOwn);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        this.settings.clickBlockLayout.setVisibility(View.VISIBLE);
    }
}
