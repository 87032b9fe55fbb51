/*
 * Flips slot 2 of the parent screen's checkedFlagsAusstattung array on each click and swaps
 * einCheckbox between checkedBitmap and uncheckedBitmap to match, so the image and the flag stay
 * in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggleTwoListener implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    AusstattungToggleTwoListener(Ausstattung_und_Fahrzeugart Nav) {
        ausstattung = Nav;
    }

    @Override
    public void onClick(View arg0) {
        // A set flag switches to the unchecked image and clears; a cleared flag does the reverse.
        if ( ausstattung.checkedFlagsAusstattung[2] ) {
            ausstattung.einCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
            ausstattung.checkedFlagsAusstattung[2] = false;
        }
        else if ( !ausstattung.checkedFlagsAusstattung[2] ) {
            ausstattung.einCheckbox.setImageBitmap(ausstattung.checkedBitmap);
            ausstattung.checkedFlagsAusstattung[2] = true;
        }
    }
}
