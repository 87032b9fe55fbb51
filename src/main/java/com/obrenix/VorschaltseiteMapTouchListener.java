/*
 * Touch handler for the map screen that consumes no event: it returns false in every case, which
 * leaves each touch to the view's own handling.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class VorschaltseiteMapTouchListener implements android.view.View.OnTouchListener {
    final VorschaltseiteMap map;

    VorschaltseiteMapTouchListener(VorschaltseiteMap vorschaltseitemap) {
        map = vorschaltseitemap;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (!NavigationActivity.navOpen) {
            motionevent.getAction();
        }
        return false;
    }
}
