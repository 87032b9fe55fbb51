/*
 * Runnable that hides the minus layout held in the screen holder's app state; INVISIBLE keeps its
 * layout space.
 */
package com.obrenix;

import android.view.View;

class HideMinusLayoutRunnable implements Runnable {
    final ScreenHolder screenHolder;

    HideMinusLayoutRunnable(ScreenHolder screenholder) {
        screenHolder = screenholder;
    }

    @Override
    public void run() {
        screenHolder.appState.minusLayout.setVisibility(View.INVISIBLE);
    }
}
