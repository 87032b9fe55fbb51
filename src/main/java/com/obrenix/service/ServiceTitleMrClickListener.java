/*
 * Selects the male salutation: salutation "Herr" with index 1, the left segment drawn pressed and
 * the right segment reset, so index 1 matches the left button.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceTitleMrClickListener implements View.OnClickListener {
    final Servicetermin termin;
    
    ServiceTitleMrClickListener(Servicetermin termin) {
        this.termin = termin;
    }
    
    @Override
    public void onClick(View v) {
        termin.salutation = "Herr";
        termin.salutationIndex = 1;
        termin.maleButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        termin.femaleButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
