/*
 * Handles the "Nein" half of the copy segmented control on Servicetermin: copies becomes 0 and
 * copyMailIndex 1, and only the right segment shows as pressed.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class SelectCopyNeinListener implements View.OnClickListener {
    final Servicetermin activity;

    SelectCopyNeinListener(Servicetermin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // copies and copyMailIndex change together; SelectFirstSetTwoListener sets the opposite
        // pair, 1 and 2.
        this.activity.copies = 0;
        this.activity.copyMailIndex = 1;
        this.activity.copyYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.activity.copyNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
