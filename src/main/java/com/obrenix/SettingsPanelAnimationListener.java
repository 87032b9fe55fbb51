/*
 * Acts only when the slide-back ends: it then sets both the wheel popup and the sort panel to
 * GONE.
 */
package com.obrenix;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the settings popups' slide-back: when it ends, the wheel popup and the sort panel are
 * gone.
 */
class SettingsPanelAnimationListener implements Animation.AnimationListener {
    final Einstellungen settings;
    SettingsPanelAnimationListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    public void onAnimationStart(Animation animation) {
    }
    public void onAnimationRepeat(Animation animation) {
    }
    public void onAnimationEnd(Animation animation) {
        // Hiding them at the end lets the slide stay visible while it plays. GONE also frees their
        // layout space.
        this.settings.popupLayout.setVisibility(View.GONE);
        this.settings.fahrzeugOrderLayout.setVisibility(View.GONE);
    }
}
