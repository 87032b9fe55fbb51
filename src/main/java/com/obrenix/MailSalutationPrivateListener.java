/*
 * Sets the private address type on MailAllgemein and shows the left segment as pressed.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

/**
 * Selects the address type "Privat" (index 2) and shows the left segment as pressed.
 */
class MailSalutationPrivateListener implements View.OnClickListener {
  MailSalutationPrivateListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }
  public void onClick(View view) {
    // addressType and addressTypeIndex must change together. Here "Privat" is 2, even though it is
    // the left segment.
    this.allgemein.addressType = "Privat";
    this.allgemein.addressTypeIndex = 2;
    this.allgemein.radioPrivate.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    this.allgemein.radioBusiness.setBackgroundResource(R.drawable.segmented_control_right);
  }
  final MailAllgemein allgemein;
}
