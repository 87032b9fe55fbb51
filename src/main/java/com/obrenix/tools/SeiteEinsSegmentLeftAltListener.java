/*
 * Selects the No side of the opponent yes/no control on Schadenmeldung_Seite_Eins.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SeiteEinsSegmentLeftAltListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins seiteEinsScreen;

    SeiteEinsSegmentLeftAltListener(Schadenmeldung_Seite_Eins seiteEinsScreen) {
        this.seiteEinsScreen = seiteEinsScreen;
    }

    @Override
    public void onClick(View view) {
        // opponentFlag 0 pairs with the No button drawn pressed; SeiteEinsSegmentRightListener
        // sets 1 with Yes pressed.
        this.seiteEinsScreen.opponentFlag = 0;
        this.seiteEinsScreen.opponentYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.seiteEinsScreen.opponentNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
