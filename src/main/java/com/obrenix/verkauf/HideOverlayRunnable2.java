/*
 * Runnable that hides the shared scroll overlay; the trade-in camera listener posts it 400 ms
 * after starting the overlay's fade-out.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideOverlayRunnable2 implements Runnable {
    final TradeInCameraClickListener owner;

    HideOverlayRunnable2(TradeInCameraClickListener owner) {
        this.owner = owner;
    }

    public void run() {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
