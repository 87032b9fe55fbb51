/*
 * Flips toggle 11 of the Inzahlungnahme screen on each click, keeping the bitmap of toggleImage11
 * and toggleStates[11] in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggleElevenListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask section;

    InzahlungnahmeToggleElevenListener(Inzahlungnahme.SetupTask task) {
        section = task;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as off: any other value, say 2, shows the unchecked image and is reset to
        // 0.
        if ( section.inzahlungnahme.toggleStates[11] == 0 ) {
            section.inzahlungnahme.toggleImage11.setImageBitmap(section.inzahlungnahme.checkedBitmap);

            section.inzahlungnahme.toggleStates[11] = 1;
        }
        else {
            section.inzahlungnahme.toggleImage11.setImageBitmap(section.inzahlungnahme.uncheckedBitmap);

            section.inzahlungnahme.toggleStates[11] = 0;
        }

    }
}
