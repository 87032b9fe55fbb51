/*
 * Runnable that shows the fifth quick start point, then starts the rotate-in animation on its box
 * and the slide animation on the point, all taken from the screen holder's app state.
 */
package com.obrenix;

import android.view.View;

class ShowQuickStartRunnable implements Runnable {
    final ScreenHolder screenHolder;

    ShowQuickStartRunnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.schnellstartPunkt5.setVisibility(View.VISIBLE);
        screenHolder.appState.schnellstartBox5.startAnimation(screenHolder.appState.schnellstarterRotateIn);
        screenHolder.appState.schnellstartPunkt5.startAnimation(screenHolder.appState.slideAnim5);
    }
}
