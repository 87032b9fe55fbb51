/*
 * Runs 400 ms after ZeugeEinsClearClickListener starts the overlay fade-out and sets the shared
 * scrollBlock INVISIBLE, keeping its layout space.
 */
package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

class ZeugeEinsAnimHideRunnable implements Runnable {
    final ZeugeEinsClearClickListener owner;

    ZeugeEinsAnimHideRunnable(ZeugeEinsClearClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
