/*
 * Handles the left, "yes" half of the copy segmented control on Servicetermin, the counterpart of
 * SelectCopyNeinListener.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class SelectFirstSetTwoListener implements View.OnClickListener {
    final Servicetermin activity;

    SelectFirstSetTwoListener(Servicetermin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // copies 1 goes with copyMailIndex 2, while SelectCopyNeinListener sets 0 and 1, so in
        // both listeners the two values move in step.
        this.activity.copies = 1;
        this.activity.copyMailIndex = 2;
        this.activity.copyYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        this.activity.copyNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
