/*
 * Records yes for the phone question: phoneIndex 2 and copyByPhone "Ja", with the left segment
 * drawn pressed and the right one normal, so yes maps to 2.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceAnswerYesListener implements View.OnClickListener {
    final Servicetermin termin;

    ServiceAnswerYesListener(Servicetermin termin) {
        this.termin = termin;
    }

    @Override
    public void onClick(View v) {
        termin.phoneIndex = 2;
        termin.copyByPhone = "Ja";
        termin.phoneYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        termin.phoneNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
