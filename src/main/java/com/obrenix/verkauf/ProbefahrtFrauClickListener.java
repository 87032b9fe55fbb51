/*
 * Selects Frau in the salutation control of Probefahrt: stores the text with sexIndex 2 and draws
 * the right segment pressed and the left released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtFrauClickListener implements View.OnClickListener {
    final Probefahrt probefahrt;

    ProbefahrtFrauClickListener(Probefahrt pr) {
        probefahrt = pr;
    }

    @Override
    public void onClick(View v) {
        probefahrt.salutation = "Frau";
        // Herr uses 1, and both fields are written together so they agree.
        probefahrt.sexIndex = 2;

        probefahrt.herrRadio.setBackgroundResource(R.drawable.segmented_control_left);
        probefahrt.frauRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
