/*
 * Returns true for every touch, consuming it so neither the view's click handling nor the views
 * beneath it receive the event.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class Seite3TouchSink implements View.OnTouchListener {

    final Schadenmeldung_Seite_Drei seite3;

    Seite3TouchSink(Schadenmeldung_Seite_Drei seite3){
        this.seite3 = seite3;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
