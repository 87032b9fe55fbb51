/*
 * Touch listener for Vorseite_Schadenmeldung. onTouch returns false on every path, so touches are
 * never consumed and still reach the view's other handlers.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class VorseiteTouchListener implements View.OnTouchListener {
    final Vorseite_Schadenmeldung owner;

    VorseiteTouchListener(Vorseite_Schadenmeldung paramVorseite_Schadenmeldung) {
        this.owner = paramVorseite_Schadenmeldung;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction();
        }
        return false;
    }
}
