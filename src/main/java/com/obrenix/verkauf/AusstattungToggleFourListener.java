/*
 * Flips slot 4 of the parent screen's checkedFlagsAusstattung array on each click and swaps
 * schiebedachCheckbox between checkedBitmap and uncheckedBitmap to match, so the image and the
 * flag stay in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class AusstattungToggleFourListener implements View.OnClickListener {
    final Ausstattung_und_Fahrzeugart ausstattung;

    AusstattungToggleFourListener(Ausstattung_und_Fahrzeugart Nav) {
        ausstattung = Nav;
    }

    @Override
    public void onClick(View arg0) {
        // The array needs at least five entries, or index 4 throws on the first click.
        if ( ausstattung.checkedFlagsAusstattung[4] ) {
            ausstattung.schiebedachCheckbox.setImageBitmap(ausstattung.uncheckedBitmap);
            ausstattung.checkedFlagsAusstattung[4] = false;
        }
        else if ( !ausstattung.checkedFlagsAusstattung[4] ) {
            ausstattung.schiebedachCheckbox.setImageBitmap(ausstattung.checkedBitmap);
            ausstattung.checkedFlagsAusstattung[4] = true;
        }
    }
}
