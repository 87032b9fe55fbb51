/*
 * Reads the shared navOpen flag and the event action for Scanner without changing any state.
 * Returning false on every path leaves each touch to normal view handling.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class ScannerTouchCheck implements View.OnTouchListener {

    final Scanner scanner;

    ScannerTouchCheck(Scanner scanner){
        this.scanner = scanner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!com.obrenix.NavigationActivity.navOpen) {

            if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {

            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

            }
        }
        return false;
    }
}
