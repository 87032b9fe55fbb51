/*
 * Dims pager images while they are pressed, passing PorterDuff.Mode.SRC_ATOP explicitly so that
 * the 47%-black tint covers only the image's opaque pixels. DOWN applies the tint, and UP or any
 * other non-MOVE action clears it.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

//Listener fuer Beruehrungen von Bildern im ViewPager der Standortübersicht
class PorterDuffTouchListener implements View.OnTouchListener {

    final Standort.LocationPagerAdapter locationItem;

    PorterDuffTouchListener(Standort.LocationPagerAdapter li) {
        this.locationItem = li;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageView iv = (ImageView) arg0;
            iv.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ImageView iv = (ImageView) arg0;
            iv.clearColorFilter();
            return false;
        }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Reached by ACTION_CANCEL, for example when the ViewPager takes over a swipe, so the tint
        // does not stay on the image.
        ImageView iv = (ImageView) arg0;
        iv.clearColorFilter();
        return false;
    }
}
