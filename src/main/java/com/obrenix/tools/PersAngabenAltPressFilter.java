/*
 * Lightly shades the btn_zurueck button of Schadenmeldung_Pers_Angaben_S_Zwei while pressed and
 * clears the shade on release or cancel, never consuming the touch.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PersAngabenAltPressFilter implements View.OnTouchListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen;

    PersAngabenAltPressFilter(Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen) {
        this.persAngabenScreen = persAngabenScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE keeps the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 is about 24% black, half the 120 used by most press filters here.
            this.persAngabenScreen.btn_zurueck.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.persAngabenScreen.btn_zurueck.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // Clears on ACTION_CANCEL and any other action so the shade cannot stick.
            this.persAngabenScreen.btn_zurueck.clearColorFilter();
            return false;
        }
    }
}
