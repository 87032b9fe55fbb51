/*
 * Handler for the right segment of the witness control. It sets witnessFlag to 0 and swaps the
 * backgrounds, so the flag and the control's look always change together.
 */
package com.obrenix.tools;

import android.view.View;

import com.kbm.R;

class SchadenSeiteEinsRightSegmentClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins owner;

    SchadenSeiteEinsRightSegmentClickListener(Schadenmeldung_Seite_Eins paramSchadenmeldung_Seite_Eins) {
        this.owner = paramSchadenmeldung_Seite_Eins;
    }

    public void onClick(View paramView) {
        this.owner.witnessFlag = 0;
        this.owner.witnessYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.owner.witnessNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
