/*
 * Records yes for the mail question: mailIndex 2 and copyByMail "Ja", with the left mail segment
 * pressed and the right one reset, the same numbering as the phone pair.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceSecondAnswerYesListener implements View.OnClickListener {
    final Servicetermin termin;

    ServiceSecondAnswerYesListener(Servicetermin termin) {
        this.termin = termin;
    }

    @Override
    public void onClick(View v) {
        termin.mailIndex = 2;
        termin.copyByMail = "Ja";
        termin.mailYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        termin.mailNoButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
