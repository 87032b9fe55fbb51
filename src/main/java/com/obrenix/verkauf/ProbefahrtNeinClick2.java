/*
 * Click handler for the "Nein" post-contact segment: it sets postIndex 1 and postContact "Nein";
 * across these handlers, index 1 pairs with Nein and 2 with Ja.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtNeinClick2 implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtNeinClick2(Probefahrt drive) {  this.drive = drive; }

    public void onClick(View v) {
        drive.postIndex = 1;
        drive.postContact = "Nein";
        drive.postJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
        drive.postNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
