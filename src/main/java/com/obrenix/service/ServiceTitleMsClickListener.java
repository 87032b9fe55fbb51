/*
 * Selects the female salutation: salutation "Frau" with index 2, the right segment drawn pressed
 * and the left one reset; the "Herr" listener reverses all three.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceTitleMsClickListener implements View.OnClickListener {
    final Servicetermin termin;

    ServiceTitleMsClickListener(Servicetermin termin) {
        this.termin = termin;
    }

    @Override
    public void onClick(View v) {
        termin.salutation = "Frau";
        termin.salutationIndex = 2;
        termin.maleButton.setBackgroundResource(R.drawable.segmented_control_left);
        termin.femaleButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
