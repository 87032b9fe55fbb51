/*
 * Never consumes a touch on PP_Bild_Gross; both paths, with NavigationActivity.navOpen true or
 * false, return false, so the view receives every event.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PPBildGrossIgnoreTouchListener implements View.OnTouchListener {
    final PP_Bild_Gross owner;

    PPBildGrossIgnoreTouchListener(PP_Bild_Gross owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (NavigationActivity.navOpen) {
            return false;
        }
        event.getAction();
        return false;
    }
}
