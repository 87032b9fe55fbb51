/*
 * Press feedback for pager images. On DOWN, setColorFilter(int) applies black at alpha 120 (about
 * 47%) using its default SRC_ATOP mode, so the effect matches PorterDuffTouchListener. UP and
 * CANCEL clear it, MOVE leaves it, and false is always returned so clicks pass through.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

//Listener fuer Beruehrungen von Bildern im ViewPager der Standortübersicht
class ImageDimTouchListener implements View.OnTouchListener {

    final Standort.LocationPagerAdapter locationItem;

    ImageDimTouchListener(Standort.LocationPagerAdapter li) {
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
