/*
 * Lightens Schadenmeldung_Zeuge_S_Eins's abbrechenButton while it is pressed, using white at alpha
 * 60 of 255, about 24%, drawn SRC_ATOP over its visible pixels. A move keeps the tint, while up or
 * any other action, such as a cancel, clears it. Returning false lets the click still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ZeugeSeite1TouchFilter implements View.OnTouchListener {

    final Schadenmeldung_Zeuge_S_Eins zeugeSeite1;

    ZeugeSeite1TouchFilter(Schadenmeldung_Zeuge_S_Eins zeugeSeite1){
        this.zeugeSeite1 = zeugeSeite1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.zeugeSeite1.abbrechenButton.setColorFilter(Color.argb(60, 255, 255, 255), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.zeugeSeite1.abbrechenButton.clearColorFilter();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

        } else {
            this.zeugeSeite1.abbrechenButton.clearColorFilter();
        }
        return false;
    }
}
