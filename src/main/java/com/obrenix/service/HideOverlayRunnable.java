package com.obrenix.service;

import android.view.View;
import com.obrenix.NavigationActivity;

class HideOverlayRunnable implements Runnable {
    final OverlayAnimateClickListener clickListener;

    HideOverlayRunnable(OverlayAnimateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs after the 400 ms fade-out and hides the blocking layer (INVISIBLE).
     */
    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
