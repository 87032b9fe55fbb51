/*
 * Runnable that hides schnellstartPunkt5 and sets schnellstarterPointIndex to 0 in the state held
 * by screenHolder.appState.
 */
package com.obrenix;

import android.view.View;

/**
 * End of the quick-start closing: hides point 5 and lets the toggle take taps again.
 */
class HideViewRunnable implements Runnable {
    final ScreenHolder screenHolder;

    HideViewRunnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.schnellstartPunkt5.setVisibility(View.INVISIBLE);
        // 0 is the value other code compares against before it accepts another toggle.
        screenHolder.appState.schnellstarterPointIndex = 0;
    }
}
