/*
 * When run, sets the shared static scrollBlock overlay of NavigationActivity to INVISIBLE, which
 * hides it but keeps its layout space.
 */
package com.obrenix.verkauf;

import android.view.View;
import com.obrenix.NavigationActivity;

class HideOverlayRunnable implements Runnable {
    final TradeInImagePickClickListener listener;

    HideOverlayRunnable(TradeInImagePickClickListener tradeInImagePickClickListener) {
        this.listener = tradeInImagePickClickListener;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
