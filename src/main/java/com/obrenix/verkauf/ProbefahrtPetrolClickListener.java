/*
 * Selects petrol in the fuel segmented control of Probefahrt: stores "Benzin" with fuelIndex 2 and
 * draws the left segment pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtPetrolClickListener implements View.OnClickListener {
    final Probefahrt probefahrt;

    ProbefahrtPetrolClickListener(Probefahrt pr) {
        probefahrt = pr;
    }


    @Override
    public void onClick(View v) {
        probefahrt.fuel = "Benzin";
        // Index 2 pairs with Benzin here, and 1 pairs with Diesel in the diesel listener.
        probefahrt.fuelIndex = 2;

        probefahrt.benzinRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        probefahrt.dieselRadio.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
