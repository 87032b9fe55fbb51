/*
 * Click handler that chooses "Ja" for the mail copy by setting copyCount 1 and copyIndex 2, and
 * shows the left segment as pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtTab1Click implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtTab1Click(Probefahrt drive) { this.drive = drive; }

    public void onClick(View v) {
        drive.copyCount = 1;
        drive.copyIndex = 2;
        drive.mailCopyJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        drive.mailCopyNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
