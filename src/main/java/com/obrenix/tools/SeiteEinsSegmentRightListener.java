/*
 * Selects the Yes side of the opponent control on Schadenmeldung_Seite_Eins.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SeiteEinsSegmentRightListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins seiteEinsScreen;

    SeiteEinsSegmentRightListener(Schadenmeldung_Seite_Eins seiteEinsScreen) {
        this.seiteEinsScreen = seiteEinsScreen;
    }

    @Override
    public void onClick(View view) {
        // opponentFlag 1 goes with Yes drawn pressed; SeiteEinsSegmentLeftAltListener sets it back
        // to 0 with No pressed.
        this.seiteEinsScreen.opponentFlag = 1;
        this.seiteEinsScreen.opponentYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        this.seiteEinsScreen.opponentNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
