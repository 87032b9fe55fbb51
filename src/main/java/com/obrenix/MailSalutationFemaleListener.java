/*
 * Sets the female salutation on MailAllgemein and shows the right segment as pressed.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

/**
 * Selects "Frau" (salutation index 2) and shows the right segment as pressed.
 */
class MailSalutationFemaleListener implements View.OnClickListener {
  MailSalutationFemaleListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }
  public void onClick(View view) {
    // salutation and salutationIndex must change together: "Frau" goes with 2, as "Herr" goes with
    // 1 in the male listener.
    this.allgemein.salutation = "Frau";
    this.allgemein.salutationIndex = 2;
    this.allgemein.radioMale.setBackgroundResource(R.drawable.segmented_control_left);
    this.allgemein.radioFemale.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }
  final MailAllgemein allgemein;
}
