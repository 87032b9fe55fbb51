/*
 * Touch listener that darkens one image while it is pressed by laying a translucent black filter
 * over it, and removes the filter when the press ends or is cancelled.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageDimTouch implements View.OnTouchListener {

    final Servicetermin terminScreen;
    final ImageView imageView;

    ImageDimTouch(Servicetermin termin, ImageView view) {
        terminScreen = termin;
        imageView = view;
    }

    /**
     * Every branch returns false, so the touch is never consumed and the view's click listener
     * still receives the tap.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 gives a light shade; SRC_ATOP keeps transparent pixels untouched, so
            // only the image's own shape darkens.
            imageView.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            imageView.clearColorFilter();
            return false;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else {
            imageView.clearColorFilter();
            return false;
        }
    }
}
