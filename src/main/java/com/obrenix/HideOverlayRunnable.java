/*
 * Runnable that hides plusLayout and sets schnellstarterPointIndex to 0 in the state reached
 * through screenHolder.appState.
 */
package com.obrenix;

import android.view.View;

/**
 * End of the quick-start opening: hides the plus icon and lets the toggle take taps again.
 */
class HideOverlayRunnable implements Runnable {
    final ScreenHolder screenHolder;

    HideOverlayRunnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.plusLayout.setVisibility(View.INVISIBLE);
        // 0 is the value other code compares against before it accepts another toggle.
        screenHolder.appState.schnellstarterPointIndex = 0;
    }
}
