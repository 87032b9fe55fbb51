/*
 * Selects diesel in the fuel segmented control of Probefahrt: stores "Diesel" with fuelIndex 1 and
 * draws the right segment pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtDieselClickListener implements View.OnClickListener {
    final Probefahrt probefahrt;

    ProbefahrtDieselClickListener(Probefahrt pr) {
        probefahrt = pr;
    }

    @Override
    public void onClick(View arg0) {
        probefahrt.fuel = "Diesel";
        // Index 1 pairs with Diesel here, and 2 pairs with Benzin in the petrol listener.
        probefahrt.fuelIndex = 1;

        probefahrt.benzinRadio.setBackgroundResource(R.drawable.segmented_control_left);
        probefahrt.dieselRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
