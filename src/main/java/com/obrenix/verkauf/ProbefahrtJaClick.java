package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

/**
 * Records "Ja" for answer B as code 2 and marks the left segment pressed.
 */
class ProbefahrtJaClick implements View.OnClickListener {
    final Probefahrt drive;
    ProbefahrtJaClick(Probefahrt drive) { this.drive = drive; }

    public void onClick(View v) {
        drive.answerB = 2;
        drive.answerBText = "Ja";
        // Left pressed plus right unpressed keeps exactly one half highlighted.
        drive.answerBLeft.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        drive.answerBRight.setBackgroundResource(R.drawable.segmented_control_right);
    }
}
