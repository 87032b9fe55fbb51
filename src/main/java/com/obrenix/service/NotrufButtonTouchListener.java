/*
 * Darkens a given ImageView while it is pressed and clears the tint when the gesture ends. The
 * event is never consumed, so clicks still fire.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class NotrufButtonTouchListener implements View.OnTouchListener {
    final Servicerufnummer_Notruf activity;
    final ImageView imageView;

    NotrufButtonTouchListener(Servicerufnummer_Notruf activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 lays black at about 47% opacity, and SRC_ATOP paints it only over
            // the image's non-transparent pixels.
            this.imageView.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.imageView.clearColorFilter();
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // Any action besides down, up and move, such as ACTION_CANCEL, clears the tint; moves
            // keep it.
            this.imageView.clearColorFilter();
        }
        return false;
    }
}
