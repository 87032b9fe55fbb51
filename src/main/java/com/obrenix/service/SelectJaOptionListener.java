/*
 * Selects "Ja" for the post option on Servicetermin and marks the left segment as pressed.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class SelectJaOptionListener implements View.OnClickListener {
    final Servicetermin activity;

    SelectJaOptionListener(Servicetermin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // postIndex 2 goes with copyByPost "Ja"; SelectNeinSecondOptionListener sets 1, "Nein" and
        // the pressed right segment.
        this.activity.postIndex = 2;
        this.activity.copyByPost = "Ja";
        this.activity.postYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        this.activity.postNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
