/*
 * Click handler that chooses "Nein" for the mail copy by setting copyCount 0 and copyIndex 1, and
 * shows the right segment as pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class ProbefahrtTab0Click implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtTab0Click(Probefahrt drive) { this.drive = drive; }

    public void onClick(View v) {
        drive.copyCount = 0;
        drive.copyIndex = 1;
        drive.mailCopyJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
        drive.mailCopyNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
}
