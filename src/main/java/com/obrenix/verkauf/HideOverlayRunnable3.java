/*
 * Delayed step that takes the shared NavigationActivity.scrollBlock overlay out of layout (GONE)
 * after its fade-out animation has been started.
 */
package com.obrenix.verkauf;

import android.view.View;

/**
 * Runnable that sets the scrollBlock overlay to GONE.
 */
class HideOverlayRunnable3 implements Runnable {

    final FahrzeuglisteCompareClickListener owner;

    HideOverlayRunnable3(FahrzeuglisteCompareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        com.obrenix.NavigationActivity.scrollBlock.setVisibility(View.GONE);
    }
}
