/*
 * Darkens an ImageView while it is pressed and clears the tint when the finger lifts or the
 * gesture ends in some other way.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ZeugeImageTintTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Zeuge_S_Eins zeuge;
    final ImageView imageView;

    ZeugeImageTintTouchListener(Schadenmeldung_Zeuge_S_Eins zeuge, ImageView imageView) {
        this.zeuge = zeuge;
        this.imageView = imageView;
    }

    /**
     * The tint goes on the imageView given to the constructor, not on v, so this listener can sit
     * on one view and highlight another.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // An alpha of 60 out of 255 is about 24 percent black, and SRC_ATOP paints it only
            // where the image is opaque.
            imageView.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            imageView.clearColorFilter();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
            // nothing
        } else {
            imageView.clearColorFilter();
        }
        // Returning false leaves the touch unconsumed for the view's other handlers.
        return false;
    }
}
