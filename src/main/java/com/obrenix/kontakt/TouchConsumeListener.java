/*
 * Returns true for every event, so this view consumes the whole gesture and neither its own click
 * handling nor views beneath it receive the event.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener{

    final Ansprechpartnerliste contactList;

    TouchConsumeListener(Ansprechpartnerliste cl){
        this.contactList=cl;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }
}
