package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch listener for images in detail views: gives image a "dim out" effect when pressed.
 */
class ImageDimTouchListener implements View.OnTouchListener {

    /**
     * Detail is held but not used by onTouch.
     */
    final Detail detail;
    final ImageView imageView;

    ImageDimTouchListener(Detail detail,
                          ImageView imageView) {
        this.detail = detail;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Alpha 120 of 255 darkens the image by about 47 percent while it stays pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //dim out active image when pressing it
            imageView.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //revert dim out effect when releasing it
            imageView.clearColorFilter();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //do nothing
        } else {
            //any other action also reverts the dim out effect
            imageView.clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's click listener still fires
        // after the dim effect.
        return false;
    }


}
