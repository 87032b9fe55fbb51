/*
 * Flips toggle 12 of the Inzahlungnahme screen on each click, keeping the bitmap of toggleImage12
 * and toggleStates[12] in step.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungnahmeToggleTwelveListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask section;

    InzahlungnahmeToggleTwelveListener(Inzahlungnahme.SetupTask task) {
        section = task;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as off: any other value, say 2, shows the unchecked image and is reset to
        // 0.
        if ( section.inzahlungnahme.toggleStates[12] == 0 ) {
            section.inzahlungnahme.toggleImage12.setImageBitmap(section.inzahlungnahme.checkedBitmap);

            section.inzahlungnahme.toggleStates[12] = 1;
        }
        else {
            section.inzahlungnahme.toggleImage12.setImageBitmap(section.inzahlungnahme.uncheckedBitmap);

            section.inzahlungnahme.toggleStates[12] = 0;
        }

    }
}
