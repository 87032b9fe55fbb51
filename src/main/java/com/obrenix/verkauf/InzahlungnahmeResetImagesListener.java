/*
 * On click, resets a pair of toggle images: toggleImage13 to checkedBitmap and toggleImage14 to
 * uncheckedBitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeResetImagesListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask section;

    InzahlungnahmeResetImagesListener(Inzahlungnahme.SetupTask task) {
        section = task;
    }

    @Override
    public void onClick(View v) {
        section.inzahlungnahme.toggleImage13.setImageBitmap(section.inzahlungnahme.checkedBitmap);
        section.inzahlungnahme.toggleImage14.setImageBitmap(section.inzahlungnahme.uncheckedBitmap);

        // Only slot 13 of toggleStates is written, to 0; slot 14 keeps whatever value it had.
        section.inzahlungnahme.toggleStates[13] = 0;
    }
}
