/*
 * Darkens sortPowerAscButton in the settings screen while it is pressed: ACTION_DOWN tints it,
 * MOVE keeps the tint, and UP or any other action, such as a cancel, clears it; false is always
 * returned so the button still handles the click itself.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 *
 * Sortier-Schaltfläche im Menü Einstellungen
 * beim Berühren abdunkeln.
 *
 */
class EinstellungenAltTouchListener implements View.OnTouchListener {

    final Einstellungen einstellungen;

    EinstellungenAltTouchListener(Einstellungen einstellungen) {
        this.einstellungen = einstellungen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // SRC_ATOP with alpha 120 darkens only the image's drawn pixels and leaves transparent
            // areas clear.
            einstellungen.sortPowerAscButton.setColorFilter(Color.argb(120,
                    0, 0, 0), PorterDuff.Mode.SRC_ATOP);

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            einstellungen.sortPowerAscButton.clearColorFilter();

            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            return false;
        } else {
            einstellungen.sortPowerAscButton.clearColorFilter();

            return false;
        }
    }
}
