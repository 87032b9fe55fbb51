/*
 * Reveals quick-start item 3 through the holder's page: schnellstartPunkt3 becomes visible, box 3
 * runs the shared schnellstarterRotateIn and point 3 runs slideAnim3.
 */
package com.obrenix;

import android.view.View;

class FadeInSecondViewRunnable implements Runnable {
    final ScreenHolder listener;

    FadeInSecondViewRunnable(ScreenHolder menuSlideClickListener) {
        this.listener = menuSlideClickListener;
    }

    @Override
    public void run() {
        // Visibility is set before the animations so the slide plays on a shown view.
        this.listener.page.schnellstartPunkt3.setVisibility(View.VISIBLE);
        this.listener.page.schnellstartBox3.startAnimation(this.listener.page.schnellstarterRotateIn);
        this.listener.page.schnellstartPunkt3.startAnimation(this.listener.page.slideAnim3);
    }
}
