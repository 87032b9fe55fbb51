package com.obrenix.service;

import com.obrenix.NavigationActivity;

class HideOverlayRunnable implements Runnable {
    final OverlayAnimateClickListener clickListener;

    HideOverlayRunnable(OverlayAnimateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs after the 400 ms fade-out and hides the blocking layer (4 is INVISIBLE).
     */
    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(4);
    }
}
