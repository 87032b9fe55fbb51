/*
 * Scroll listener paired with PpDetailScrollListener: b sets detailPage.flag so reads on each
 * change are skipped, and a clears it and calls readRestlaufzeit once.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class PpDetailWheelListener implements OnWheelScrollListener {

   final PPDetailEinstellen detailPage;

   PpDetailWheelListener(PPDetailEinstellen p) {
      detailPage = p;
   }

   @Override
   public void a(WheelView wheel) {
      // The flag is cleared before the read so that later wheel changes update again.
      detailPage.flag = false;
      //update when scrolling has finished
      detailPage.readRestlaufzeit();
   }

   @Override
   public void b(WheelView wheel) {
      detailPage.flag = true;
   }
}
