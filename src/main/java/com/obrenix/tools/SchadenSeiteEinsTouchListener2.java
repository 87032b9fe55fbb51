/*
 * Touch listener for the first damage-report page. onTouch returns false on every path, so no
 * touch is consumed and the view's other handlers still receive each event.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class SchadenSeiteEinsTouchListener2 implements View.OnTouchListener {

    final Schadenmeldung_Seite_Eins owner;

    SchadenSeiteEinsTouchListener2(Schadenmeldung_Seite_Eins paramSchadenmeldung_Seite_Eins) {
        this.owner = paramSchadenmeldung_Seite_Eins;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!NavigationActivity.navOpen) {
            paramMotionEvent.getAction();
        }
        return false;
    }
}
