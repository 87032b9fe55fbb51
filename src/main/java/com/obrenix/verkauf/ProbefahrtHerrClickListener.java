/*
 * Selects Herr in the salutation control of Probefahrt: stores the text with sexIndex 1 and draws
 * the left segment pressed and the right released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtHerrClickListener implements View.OnClickListener {
    final Probefahrt probefahrt;


    ProbefahrtHerrClickListener(Probefahrt pr) {
        probefahrt = pr;
    }

    @Override
    public void onClick(View v) {
        probefahrt.salutation = "Herr";
        // Frau uses 2, and both fields are written together so they agree.
        probefahrt.sexIndex = 1;

        probefahrt.herrRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        probefahrt.frauRadio.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
