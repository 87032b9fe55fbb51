/*
 * Touch listener that dims the given image with black at alpha 0x78 (120 of 255) on press and
 * clears it on release, cancel or other actions, while move events keep the tint.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ParkplatzTouchFilter implements View.OnTouchListener {
    final Parkplatzliste parkingList;
    final ImageView image;
    ParkplatzTouchFilter(Parkplatzliste parkingList, ImageView image) {
        this.parkingList = parkingList;
        this.image = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            image.setColorFilter(Color.argb(0x78, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }
        else if (me.getAction() == MotionEvent.ACTION_UP) {
            image.clearColorFilter();
        }
        else if (me.getAction() == MotionEvent.ACTION_MOVE) {

        }
        else {
            image.clearColorFilter();
        }

        // Returning false lets the image's click listener still receive the tap.
        return false;
    }
}
