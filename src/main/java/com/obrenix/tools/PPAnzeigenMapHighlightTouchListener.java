/*
 * Gives btnZurueckMap on PP_Anzeigen_Map a darkened pressed state: it is set on down and cleared
 * on up and on every other action except move, which keeps the current tint. All branches return
 * false, leaving the click to the view.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PPAnzeigenMapHighlightTouchListener implements View.OnTouchListener {
    final PP_Anzeigen_Map owner;

    PPAnzeigenMapHighlightTouchListener(PP_Anzeigen_Map owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a black overlay at alpha 120.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.btnZurueckMap.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.btnZurueckMap.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // ACTION_CANCEL also reaches this branch, so an interrupted press is not left dark.
            this.owner.btnZurueckMap.clearColorFilter();
            return false;
        }
    }
}
