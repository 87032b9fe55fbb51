/*
 * Hides the shared NavigationActivity.scrollBlock when run. INVISIBLE keeps its layout space,
 * unlike GONE.
 */
package com.obrenix.tools;

import android.view.View;

class HideOverlayRunnable implements Runnable {

    final WitnessNextClickListener owner;

    HideOverlayRunnable(WitnessNextClickListener owner){
        this.owner = owner;
    }

    public void run() {
        com.obrenix.NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
