package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the zoomable image imgGross while pressed.
 */
class PPAnzeigenHighlightTouchListener implements View.OnTouchListener {
    final PPAnzeigen owner;

    PPAnzeigenHighlightTouchListener(PPAnzeigen owner) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des zoombaren Bildes (Button)
            owner.imgGross.setColorFilter(Color.argb(60, 0, 0, 0));

            return false;
        }

        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // ändern der Farbe des gedrückten Bildes (Buttons)
            owner.imgGross.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the tint.
            return false;
        } else {
            // ändern der Farbe des gedrückten Bildes (Buttons)
            owner.imgGross.clearColorFilter();

            return false;
        }

}
}
