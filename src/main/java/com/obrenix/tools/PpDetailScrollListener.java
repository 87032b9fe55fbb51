/*
 * Wheel change listener that calls PPDetailEinstellen.readRestlaufzeit on each value change, but
 * only while detailPage.flag is false; PpDetailWheelListener sets that flag and does one read when
 * it clears it.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class PpDetailScrollListener implements OnWheelChangedListener {

   final PPDetailEinstellen detailPage;

   PpDetailScrollListener(PPDetailEinstellen p) {
      detailPage = p;
   }

   @Override
   public void onChanged(WheelView wheel, int oldValue, int newValue) {
      if (!detailPage.flag) {
         //update only while not scrolling
         detailPage.readRestlaufzeit();
      }
   }
}
