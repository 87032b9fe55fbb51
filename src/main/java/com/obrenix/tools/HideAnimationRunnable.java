/*
 * FotosClickListener posts this 400 ms after the scroll-block fade-out starts, so the view stays
 * hidden once the animation ends.
 */
package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

class HideAnimationRunnable implements Runnable {
    final FotosClickListener owner;

    HideAnimationRunnable(FotosClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The view keeps its layout space.
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
