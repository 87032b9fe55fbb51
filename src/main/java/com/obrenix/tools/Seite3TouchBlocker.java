/*
 * When attached to a view, it stops touches from reaching that view's own handling or the views
 * behind it.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class Seite3TouchBlocker implements View.OnTouchListener {

    final Schadenmeldung_Seite_Drei seite3;

    Seite3TouchBlocker(Schadenmeldung_Seite_Drei seite3){
        this.seite3 = seite3;
    }

    // Verbraucht jedes Touch-Event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }


}
