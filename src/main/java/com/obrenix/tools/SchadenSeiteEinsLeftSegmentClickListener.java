/*
 * Handler for the left segment of the witness control on the first damage-report page. It sets
 * witnessFlag to 1, shows the left segment pressed and the right one unpressed.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SchadenSeiteEinsLeftSegmentClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins owner;

    SchadenSeiteEinsLeftSegmentClickListener(Schadenmeldung_Seite_Eins paramSchadenmeldung_Seite_Eins) {
        this.owner = paramSchadenmeldung_Seite_Eins;
    }

    public void onClick(View paramView) {
        this.owner.witnessFlag = 1;
        this.owner.witnessYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        this.owner.witnessNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
