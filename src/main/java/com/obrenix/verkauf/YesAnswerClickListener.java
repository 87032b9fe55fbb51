/*
 * Records the answer "Ja" for phone contact on Probefahrt, with telIndex 2, and redraws the toggle
 * so the left segment shows pressed and the right one released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class YesAnswerClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  YesAnswerClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.telIndex = 2;
    screen.telContact = "Ja";
    screen.telJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    screen.telNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
  }
}
