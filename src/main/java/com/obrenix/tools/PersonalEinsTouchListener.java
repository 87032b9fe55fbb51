/*
 * Touch listener that never consumes a touch. onTouch always returns false, so the touched view
 * handles the event itself whether or not NavigationActivity.navOpen is set.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class PersonalEinsTouchListener implements View.OnTouchListener{
    final Schadenmeldung_Pers_Angaben_S_Eins owner;

    PersonalEinsTouchListener( Schadenmeldung_Pers_Angaben_S_Eins owner ) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ( !NavigationActivity.navOpen ) {
            event.getAction();
        }
        return false;
    }
}
