/*
 * Starts two animations held in the screen holder's app state together: box 5 rotates in while
 * point 5 slides out.
 */
package com.obrenix;

/**
 * Starts box 5 rotating in while point 5 slides out.
 */
class StartAnimationsRunnable implements Runnable {
    final ScreenHolder screenHolder;

    StartAnimationsRunnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.schnellstartBox5.startAnimation(screenHolder.appState.schnellstarterRotateIn);
        screenHolder.appState.schnellstartPunkt5.startAnimation(screenHolder.appState.slideOutAnim5);
    }
}
