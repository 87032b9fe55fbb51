/*
 * Lightly shades the Schadenmeldung_unfallfotos back button while pressed and clears the shade on
 * release, on cancel or on any other action except a move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallfotosPressFilter implements View.OnTouchListener {
    final Schadenmeldung_unfallfotos unfallfotosScreen;

    UnfallfotosPressFilter(Schadenmeldung_unfallfotos unfallfotosScreen) {
        this.unfallfotosScreen = unfallfotosScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE keeps the tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 60 of 255 is about 24% black, fainter than the 120 used on most buttons here.
            this.unfallfotosScreen.backButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.unfallfotosScreen.backButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.unfallfotosScreen.backButton.clearColorFilter();
            // Every branch returns false, so the back button's click still fires.
            return false;
        }
    }
}
