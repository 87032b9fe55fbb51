/*
 * onTouch always returns true, so touches stop at this view and its click handling never runs.
 */
package com.obrenix.kontakt;

import android.view.MotionEvent;
import android.view.View;

class TouchSwallowListener implements View.OnTouchListener{

    final Ansprechpartnerliste contactList;

    TouchSwallowListener(Ansprechpartnerliste cl){
        this.contactList=cl;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }
}
