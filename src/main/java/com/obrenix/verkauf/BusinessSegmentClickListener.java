/*
 * On a click, records the business address type on the Probefahrt screen with customerTypeIndex 1,
 * and redraws the two-part toggle so its right segment shows pressed and its left segment
 * released.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class BusinessSegmentClickListener implements View.OnClickListener {
  private final Probefahrt screen;
  BusinessSegmentClickListener(Probefahrt screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.addressType = "Geschäftlich";
    screen.customerTypeIndex = 1;
    screen.privatRadio.setBackgroundResource(R.drawable.segmented_control_left);
    screen.geschaeftlichRadio.setBackgroundResource(R.drawable.segmented_control_right_pressed);
  }
}
