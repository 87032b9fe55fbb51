/*
 * Touch listener for Schadenmeldung_Pers_Angaben_S_Zwei that never consumes an event.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PersAngabenTouchListener2 implements View.OnTouchListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen;

    PersAngabenTouchListener2(Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen) {
        this.persAngabenScreen = persAngabenScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        // Returning false in every case lets the touched view handle the event as if no listener
        // were set.
        return false;
    }
}
