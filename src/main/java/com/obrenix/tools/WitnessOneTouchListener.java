/*
 * Touch listener for the Schadenmeldung_Zeuge_S_Eins page that returns false in every case, so
 * touches are never consumed and the view's click handling runs whether or not
 * NavigationActivity.navOpen is set.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class WitnessOneTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Zeuge_S_Eins witnessOnePage;

    WitnessOneTouchListener(Schadenmeldung_Zeuge_S_Eins eins) {
        witnessOnePage = eins;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!NavigationActivity.navOpen) {
            event.getAction();
        }
        return false;
    }
}
