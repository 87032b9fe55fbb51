/*
 * Touch listener for the equipment screen that switches on the gesture only while
 * NavigationActivity.navOpen is false, and returns false on every path, so no touch is consumed.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class AusstattungTouchListener implements View.OnTouchListener {
    final Ausstattung_und_Fahrzeugart equipment;
    AusstattungTouchListener(Ausstattung_und_Fahrzeugart equipment) {  this.equipment = equipment; }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (!NavigationActivity.navOpen) {
            switch (me.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false leaves the event to the view's own handlers, such as clicks and
            // scrolling, whether the navigation is open or not.
            return false;
        }
        else {
            return false;
        }
    }
}
