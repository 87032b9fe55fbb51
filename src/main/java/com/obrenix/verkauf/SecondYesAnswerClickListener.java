/*
 * Records the answer "Ja" for e-mail contact on Probefahrt, with emailIndex 2, and redraws the
 * toggle so the left segment shows pressed and the right one released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class SecondYesAnswerClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  SecondYesAnswerClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.emailIndex = 2;
    screen.emailContact = "Ja";
    screen.mailJaRadio.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    screen.mailNeinRadio.setBackgroundResource(R.drawable.segmented_control_right);
  }
}
