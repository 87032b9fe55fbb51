/*
 * Records the answer "Nein" for phone contact on Probefahrt, with telIndex 1, and redraws the
 * toggle so the right segment shows pressed and the left released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class NoAnswerClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  NoAnswerClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.telIndex = 1;
    screen.telContact = "Nein";
    screen.telJaRadio.setBackgroundResource(R.drawable.segmented_control_left);
    screen.telNeinRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }
}
