/*
 * Click handler that sets emailIndex 1 and emailContact "Nein", marks the mail pair's right
 * segment as pressed, and resets its left segment.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtNeinClick implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtNeinClick(Probefahrt drive) { this.drive = drive; }

    public void onClick(View v) {
        drive.emailIndex = 1;
        drive.emailContact = "Nein";
        drive.mailJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
        drive.mailNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
