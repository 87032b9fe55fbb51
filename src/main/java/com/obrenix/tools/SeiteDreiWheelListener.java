/*
 * Keeps Schadenmeldung_Seite_Drei.scrolled in step with wheel scrolling: b sets it to true and a
 * sets it back to false.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class SeiteDreiWheelListener implements OnWheelScrollListener {

   final Schadenmeldung_Seite_Drei seiteDrei;

   SeiteDreiWheelListener(Schadenmeldung_Seite_Drei s) {
      seiteDrei = s;
   }

   public void a(WheelView wheel) {
      seiteDrei.scrolled = false;
   }

   public void b(WheelView wheel) {
      seiteDrei.scrolled = true;
   }
}
