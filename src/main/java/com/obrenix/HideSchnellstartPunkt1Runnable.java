/*
 * Runnable that sets the first quick start point in the screen holder's app state to INVISIBLE, so
 * it keeps its space.
 */
package com.obrenix;

import android.view.View;

class HideSchnellstartPunkt1Runnable implements Runnable {
    final ScreenHolder screenHolder;

    HideSchnellstartPunkt1Runnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.schnellstartPunkt1.setVisibility(View.INVISIBLE);
    }
}
