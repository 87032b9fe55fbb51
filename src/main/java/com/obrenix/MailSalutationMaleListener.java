/*
 * Sets the male salutation on MailAllgemein and shows the left segment as pressed.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

/**
 * Selects "Herr" (salutation index 1) and shows the left segment as pressed.
 */
class MailSalutationMaleListener implements View.OnClickListener {
  MailSalutationMaleListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }
  public void onClick(View view) {
    // The text and its index go together: "Herr" with 1, and the female listener uses "Frau" with
    // 2.
    this.allgemein.salutation = "Herr";
    this.allgemein.salutationIndex = 1;
    this.allgemein.radioMale.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    this.allgemein.radioFemale.setBackgroundResource(R.drawable.segmented_control_right);
  }
  final MailAllgemein allgemein;
}
