/*
 * Closes the Reparaturanfrage popup. It fades out the shared blocking layer, schedules
 * HideOverlayRunnable to make that layer INVISIBLE 400 ms later, and starts the popup's exit
 * animation.
 */
package com.obrenix.service;

import android.view.View;

import com.obrenix.NavigationActivity;

class OverlayAnimateClickListener implements View.OnClickListener {
    final Reparaturanfrage activity;

    OverlayAnimateClickListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // The delay lets the fade run before the layer stops being drawn.
        NavigationActivity.scrollBlock.postDelayed(new HideOverlayRunnable(this), 400);
        this.activity.popupLayout.startAnimation(this.activity.animationLeisteOff);
    }
}
