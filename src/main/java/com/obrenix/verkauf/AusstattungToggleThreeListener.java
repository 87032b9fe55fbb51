/*
 * Flips slot 3 of the parent screen's checkedFlagsAusstattung array on each click and swaps
 * leiCheckbox between checkedBitmap and uncheckedBitmap to match, so the image and the flag stay
 * in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggleThreeListener implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    AusstattungToggleThreeListener(Ausstattung_und_Fahrzeugart Nav) {
        ausstattung = Nav;
    }

    @Override
    public void onClick(View arg0) {
        // A set flag switches to the unchecked image and clears; a cleared flag does the reverse.
        if ( ausstattung.checkedFlagsAusstattung[3] ) {
            ausstattung.leiCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
            ausstattung.checkedFlagsAusstattung[3] = false;
        }
        else if ( !ausstattung.checkedFlagsAusstattung[3] ) {
            ausstattung.leiCheckbox.setImageBitmap(ausstattung.checkedBitmap);
            ausstattung.checkedFlagsAusstattung[3] = true;
        }
    }
}
