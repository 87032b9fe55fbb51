package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

/**
 * Records the first answer as yes, index 2, and shows the left segment pressed.
 */
class YesAnswerClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  YesAnswerClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.firstAnswerIndex = 2;
    screen.firstAnswer = "Ja";
    screen.firstYesButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    screen.firstNoButton.setBackgroundResource(R.drawable.segmented_control_right);
  }
}
