/*
 * Runs 400 ms after SeiteDreiAnimClickListener starts the fade-out and sets the shared scrollBlock
 * INVISIBLE, keeping its layout space.
 */
package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

class SeiteDreiAnimHideRunnable implements Runnable {
    final SeiteDreiAnimClickListener owner;

    SeiteDreiAnimHideRunnable(SeiteDreiAnimClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
