/*
 * All three callbacks are empty, so ending the slide-in triggers nothing.
 * SettingsPanelAnimationListener, by contrast, hides the panels when its animation ends.
 */
package com.obrenix;

import android.view.animation.Animation;

/**
 * Listener of the settings popups' slide-in; the popup stays as the animation leaves it.
 */
class SettingsAnimationEndListener implements Animation.AnimationListener {
    final Einstellungen settings;
    SettingsAnimationEndListener(Einstellungen einstellungen) {
        this.settings = einstellungen;
    }
    public void onAnimationStart(Animation animation) {
    }
    public void onAnimationRepeat(Animation animation) {
    }
    public void onAnimationEnd(Animation animation) {
    }
}
