/*
 * Selects the No side of the persons yes/no control on Schadenmeldung_Seite_Eins.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SeiteEinsSegmentLeftListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins seiteEinsScreen;

    SeiteEinsSegmentLeftListener(Schadenmeldung_Seite_Eins seiteEinsScreen) {
        this.seiteEinsScreen = seiteEinsScreen;
    }

    @Override
    public void onClick(View view) {
        // personsFlag 0 goes with the No button shown pressed and the Yes button reset to its
        // plain left image.
        this.seiteEinsScreen.personsFlag = 0;
        this.seiteEinsScreen.personsYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.seiteEinsScreen.personsNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
