/*
 * Gives the ImageView passed to the constructor a pressed look. Because onTouch returns false, the
 * touch is not consumed and the view's normal click handling still runs.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class BussgeldImageTouchFilter implements View.OnTouchListener {

    final Bussgeldrechner bussgeldrechner;
    final ImageView image;

    BussgeldImageTouchFilter(Bussgeldrechner bussgeldrechner, ImageView image){
        this.bussgeldrechner = bussgeldrechner;
        this.image = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is about 47% black. SRC_ATOP applies it only where the image
            // already has pixels.
            this.image.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
            this.image.clearColorFilter();

        } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_MOVE) {

        } else {
            this.image.clearColorFilter();
        }
        return false;
    }
}
