/*
 * Reveals quick-start item 2 through the holder's page: schnellstartPunkt2 becomes visible, box 2
 * runs the shared schnellstarterRotateIn and point 2 runs slideAnim2.
 */
package com.obrenix;

import android.view.View;

class FadeInViewsRunnable implements Runnable {
    final ScreenHolder listener;

    FadeInViewsRunnable(ScreenHolder menuSlideClickListener) {
        this.listener = menuSlideClickListener;
    }

    @Override
    public void run() {
        // Visibility is set before the animations so the slide plays on a shown view.
        this.listener.page.schnellstartPunkt2.setVisibility(View.VISIBLE);
        this.listener.page.schnellstartBox2.startAnimation(this.listener.page.schnellstarterRotateIn);
        this.listener.page.schnellstartPunkt2.startAnimation(this.listener.page.slideAnim2);
    }
}
