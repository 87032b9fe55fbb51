/*
 * Sets mailCopyIndex to 2 and gives radioMailCopyYes the pressed left drawable and radioMailCopyNo
 * the plain right one. This is the reverse of SegmentFirstClickListener.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class SegmentRightClickListener implements View.OnClickListener {
  SegmentRightClickListener(MailAllgemein allgemein) {
    this.allgemein = allgemein;
  }

  public void onClick(View view) {
    this.allgemein.mailCopyIndex = 2;
    this.allgemein.radioMailCopyYes.setBackgroundResource(R.drawable.segmented_control_left_pressed);
    this.allgemein.radioMailCopyNo.setBackgroundResource(R.drawable.segmented_control_right);
  }

  final MailAllgemein allgemein;
}
