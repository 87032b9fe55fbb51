package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

/**
 * Records the first answer as no, index 1, and shows the right segment pressed.
 */
class NoAnswerClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  NoAnswerClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.firstAnswerIndex = 1;
    screen.firstAnswer = "Nein";
    screen.firstYesButton.setBackgroundResource(R.drawable.segmented_control_left);
    screen.firstNoButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }
}
