/*
 * Tints the list's areasButton, whichever view was touched, with black at alpha 60 of 255 (about
 * 24%) on DOWN, and clears it on UP or any other non-MOVE action such as CANCEL. Returning false
 * leaves the event unconsumed, so the button's click still fires.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

//Listener zum Einfaerben des Spinner-Buttons in der Ansprechpartnerliste
class ContactDimTouchListener implements View.OnTouchListener {

    final Ansprechpartnerliste contactList;

    ContactDimTouchListener(Ansprechpartnerliste cl) {
        this.contactList = cl;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            contactList.areasButton.setColorFilter(Color.argb(60, 0, 0, 0));
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            contactList.areasButton.clearColorFilter();
            return false;
        }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        contactList.areasButton.clearColorFilter();
        return false;
    }
}
