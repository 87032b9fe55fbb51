/*
 * Click handler for the "Ja" post-contact segment: it sets postIndex 2 and postContact "Ja" and
 * marks the left segment as pressed and the right as unpressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtJaClick implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtJaClick(Probefahrt drive) { this.drive = drive; }

    public void onClick(View v) {
        drive.postIndex = 2;
        drive.postContact = "Ja";
        drive.postJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        drive.postNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
