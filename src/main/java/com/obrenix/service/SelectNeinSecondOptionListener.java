/*
 * Selects "Nein" for the post option on Servicetermin, the counterpart of SelectJaOptionListener.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class SelectNeinSecondOptionListener implements View.OnClickListener {
    final Servicetermin activity;

    SelectNeinSecondOptionListener(Servicetermin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // postIndex 1 goes with copyByPost "Nein"; the index and the text must stay in step
        // because both record this one choice.
        this.activity.postIndex = 1;
        this.activity.copyByPost = "Nein";
        this.activity.postYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.activity.postNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
