/*
 * Touch listener for PP_Anzeigen_Map that checks the shared navOpen flag and the event action but
 * changes no state. Every path returns false, so each event continues to normal handling.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class MapTouchCheck implements View.OnTouchListener {

    final PP_Anzeigen_Map map;

    MapTouchCheck(PP_Anzeigen_Map map){
        this.map = map;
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
