/*
 * Reveals quick-start item 4 through the holder's page: schnellstartPunkt4 becomes visible, box 4
 * runs the shared schnellstarterRotateIn and point 4 runs slideAnim4.
 */
package com.obrenix;

import android.view.View;

class FadeInThirdViewRunnable implements Runnable {
    final ScreenHolder listener;

    FadeInThirdViewRunnable(ScreenHolder menuSlideClickListener) {
        this.listener = menuSlideClickListener;
    }

    @Override
    public void run() {
        // Visibility is set before the animations so the slide plays on a shown view.
        this.listener.page.schnellstartPunkt4.setVisibility(View.VISIBLE);
        this.listener.page.schnellstartBox4.startAnimation(this.listener.page.schnellstarterRotateIn);
        this.listener.page.schnellstartPunkt4.startAnimation(this.listener.page.slideAnim4);
    }
}
