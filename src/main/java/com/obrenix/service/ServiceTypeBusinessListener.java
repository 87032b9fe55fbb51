/*
 * Stores "Geschäftlich" in addressType with index 1 and draws the right segment pressed, so for
 * addresses index 1 maps to the right button, unlike the salutation pair.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceTypeBusinessListener implements View.OnClickListener {
    final Servicetermin termin;
    
    ServiceTypeBusinessListener(Servicetermin termin) {
        this.termin = termin;
    }
    
    @Override
    public void onClick(View v) {
        termin.addressType = "Gesch\u00e4ftlich";
        termin.addressIndex = 1;
        termin.privateButton.setBackgroundResource(R.drawable.segmented_control_left);
        termin.businessButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
