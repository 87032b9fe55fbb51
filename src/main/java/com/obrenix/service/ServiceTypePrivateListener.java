/*
 * Selects the private address type: addressType "Privat", index 2 and the left segment pressed, so
 * in this pair index 2 means the left button.
 */
package com.obrenix.service;

import android.view.View;

import com.kbm.R;

class ServiceTypePrivateListener implements View.OnClickListener {
    final Servicetermin termin;

    ServiceTypePrivateListener(Servicetermin termin) {
        this.termin = termin;
    }

    @Override
    public void onClick(View v) {
        termin.addressType = "Privat";
        termin.addressIndex = 2;
        termin.privateButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        termin.businessButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
