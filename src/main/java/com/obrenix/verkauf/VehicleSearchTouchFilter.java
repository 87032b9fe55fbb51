/*
 * Darkens suchenButton with a translucent black color filter while it is pressed and clears the
 * filter on release.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class VehicleSearchTouchFilter implements View.OnTouchListener {

    final Fahrzeugsuche search;

    VehicleSearchTouchFilter(Fahrzeugsuche search) {
        super();
        this.search = search;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP are handled. Returning false lets the event go on to the
        // view's normal click handling.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            //dim button while pressed
            search.suchenButton.setColorFilter(Color.argb(136, 0, 0, 0));
        } else if(event.getAction()==MotionEvent.ACTION_UP){
            //revert dim out effect when releasing it
            search.suchenButton.clearColorFilter();
        }
        return false;
    }
}
