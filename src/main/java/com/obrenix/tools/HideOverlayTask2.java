/*
 * Runs 400 ms after OverlayAnimateClickListener starts the fade and makes the shared scrollBlock
 * invisible, so it stays hidden afterwards.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideOverlayTask2 implements Runnable {

    final OverlayAnimateClickListener clickHandler;

    HideOverlayTask2(OverlayAnimateClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
