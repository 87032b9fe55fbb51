/*
 * Selects "Nein" for the mail option on Servicetermin and marks the right segment as pressed.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class SelectNeinFirstOptionListener implements View.OnClickListener {
    final Servicetermin activity;

    SelectNeinFirstOptionListener(Servicetermin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mailIndex 1 goes with copyByMail "Nein"; in the listeners shown, index 1 stands for no
        // and 2 for yes.
        this.activity.mailIndex = 1;
        this.activity.copyByMail = "Nein";
        this.activity.mailYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        this.activity.mailNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
