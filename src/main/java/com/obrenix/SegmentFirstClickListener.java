/*
 * Sets mailCopyIndex to 1 and gives radioMailCopyYes the plain left drawable and radioMailCopyNo
 * the pressed right one. SegmentRightClickListener sets the opposite pair with index 2.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentFirstClickListener implements View.OnClickListener {
  SegmentFirstClickListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }

  public void onClick(View view) {
    this.allgemein.mailCopyIndex = 1;
    this.allgemein.radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left);
    this.allgemein.radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }

  final MailAllgemein allgemein;
}
