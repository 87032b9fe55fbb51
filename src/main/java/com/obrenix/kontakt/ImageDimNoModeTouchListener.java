/*
 * Darkens a touched image while it is pressed: DOWN applies black at alpha 120 of 255 (about 47%),
 * and UP or any other non-MOVE action clears it. Every branch returns false, so click listeners
 * still fire. The touched view must be an ImageView or the cast throws.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

//Listener fuer Beruehrungen von Bildern im ViewPager der Standortübersicht
class ImageDimNoModeTouchListener implements View.OnTouchListener {

    final Standort.LocationPagerAdapter locationItem;

    ImageDimNoModeTouchListener(Standort.LocationPagerAdapter li) {
        this.locationItem = li;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageView iv = (ImageView) arg0;
            iv.setColorFilter(Color.argb(120, 0, 0, 0));
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ImageView iv = (ImageView) arg0;
            iv.clearColorFilter();
            return false;
        }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        ImageView iv = (ImageView) arg0;
        iv.clearColorFilter();
        return false;
    }
}
