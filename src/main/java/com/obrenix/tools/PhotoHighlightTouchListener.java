package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tints cameraButton with alpha 120, darker than the 60 used elsewhere.
 */
class PhotoHighlightTouchListener implements View.OnTouchListener {

    final Schadenmeldung_unfallfotos owner;

    PhotoHighlightTouchListener( Schadenmeldung_unfallfotos owner ) {
        this.owner = owner;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Event: BUTTON GEDDRÜCKT
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // ändere Farbe des Buttons bei berühren
            owner.cameraButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            // false lets the click reach the button.
            return false;
        }

        // Event: BUTTON LOSGELASSEN
        else if (event.getAction() == MotionEvent.ACTION_UP) {

            // ändern der Farbe des gedrückten Buttons
            owner.cameraButton.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // MOVE keeps the tint.
            return false;
        } else {
            // ändern der Farbe des gedrückten Buttons
            owner.cameraButton.clearColorFilter();

            return false;
        }
    }
}
