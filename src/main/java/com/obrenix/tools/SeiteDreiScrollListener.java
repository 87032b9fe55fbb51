/*
 * Wheel change listener for Schadenmeldung_Seite_Drei that only reads the scrolled flag kept by
 * SeiteDreiWheelListener; it changes no state itself.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SeiteDreiScrollListener implements OnWheelChangedListener {

   final Schadenmeldung_Seite_Drei seiteDrei;

   SeiteDreiScrollListener(Schadenmeldung_Seite_Drei s) {
      seiteDrei = s;
   }

   public void onChanged(WheelView wheel, int oldValue, int newValue) {
      if (seiteDrei.scrolled) {
      }
   }
}
