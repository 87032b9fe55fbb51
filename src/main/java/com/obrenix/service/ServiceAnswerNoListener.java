/*
 * Records no for the phone question: phoneIndex 1 and copyByPhone "Nein", with the right segment
 * drawn pressed and the left yes segment reset.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceAnswerNoListener implements View.OnClickListener {
    final Servicetermin termin;

    ServiceAnswerNoListener(Servicetermin termin) {
        this.termin = termin;
    }

    @Override
    public void onClick(View v) {
        termin.phoneIndex = 1;
        termin.copyByPhone = "Nein";
        termin.phoneYesButton.setBackgroundResource(R.drawable.segmented_control_left);
        termin.phoneNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
