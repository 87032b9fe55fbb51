/*
 * Lightens policeInfoButton while it is pressed, using white at alpha 60 of 255, about 24%,
 * applied with SRC_ATOP so only its drawn pixels change. Up or any other non-move action clears
 * the tint, and returning false keeps the event unconsumed.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class Seite1WhiteTouchFilter implements View.OnTouchListener {

    final Schadenmeldung_Seite_Eins seite1;

    Seite1WhiteTouchFilter(Schadenmeldung_Seite_Eins seite1){
        this.seite1 = seite1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.seite1.policeInfoButton.setColorFilter(Color.argb(60, 255, 255, 255), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.seite1.policeInfoButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.seite1.policeInfoButton.clearColorFilter();
        }
        return false;
    }
}
