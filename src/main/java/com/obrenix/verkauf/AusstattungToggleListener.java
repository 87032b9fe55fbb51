package com.obrenix.verkauf;

import android.view.View;

/**
 * Listener for the limImage button in the vehicle type (Fahrzeugart) section.
 *
 * Toggles limImage between the checked and unchecked bitmaps and keeps index 0
 * of 'checkedFlagsFahrzeugart' in sync.
 */

class AusstattungToggleListener implements View.OnClickListener {

    final Ausstattung_und_Fahrzeugart ausstattung;

    AusstattungToggleListener(Ausstattung_und_Fahrzeugart ausstattung) {
        this.ausstattung = ausstattung;
    }

    @Override
    public void onClick(View v) {
        // Index 0 of checkedFlagsFahrzeugart belongs to limImage; the image and the flag must
        // change together to stay in sync.
        if (ausstattung.checkedFlagsFahrzeugart[0]) {
            ausstattung.limImage.setImageBitmap(ausstattung.uncheckedBitmap);
            ausstattung.checkedFlagsFahrzeugart[0] = false;
        } else if (!ausstattung.checkedFlagsFahrzeugart[0]) {
            ausstattung.limImage.setImageBitmap(ausstattung.checkedBitmap);
            ausstattung.checkedFlagsFahrzeugart[0] = true;
        }
    }
}
