/*
 * Sets addressType to "Geschäftlich" with addressTypeIndex 1. It gives radioPrivate the plain left
 * drawable and radioBusiness the pressed right one.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentLeftClickListener implements View.OnClickListener {
  SegmentLeftClickListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }

  public void onClick(View view) {
    this.allgemein.addressType = "Gesch\u00e4ftlich";
    this.allgemein.addressTypeIndex = 1;
    this.allgemein.radioPrivate.setBackgroundResource(R.drawable.segmented_control_left);
    this.allgemein.radioBusiness.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }

  final MailAllgemein allgemein;
}
