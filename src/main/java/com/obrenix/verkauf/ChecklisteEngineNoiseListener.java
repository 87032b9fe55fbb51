/*
 * Opens the Checkliste popup labelled with the engine-noise text on click; the label is the only
 * argument showPopup receives.
 */
package com.obrenix.verkauf;

import android.view.View;

class ChecklisteEngineNoiseListener implements View.OnClickListener {
    final Checkliste checkliste;

    ChecklisteEngineNoiseListener(Checkliste ch) {
        checkliste = ch;
    }

    @Override
    public void onClick(View v) {
        checkliste.showPopup("Motorger\u00E4usch");
    }
}
