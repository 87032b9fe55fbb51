/*
 * Keeps the mail screen's three date wheels in step. A change on any wheel this listener is
 * attached to calls updateDayWheel with all three wheels in the order given at construction. The
 * old and new values are not used.
 */
package com.obrenix;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener2 implements OnWheelChangedListener {
   final MailAllgemein mailScreen;
   final WheelView wheel1;
   final WheelView wheel2;
   final WheelView wheel3;

   WheelChangeListener2(MailAllgemein mailScreen, WheelView wheel1, WheelView wheel2, WheelView wheel3) {
      this.mailScreen = mailScreen;
      this.wheel1 = wheel1;
      this.wheel2 = wheel2;
      this.wheel3 = wheel3;
   }

   @Override
   public void onChanged(WheelView wheel, int oldValue, int newValue) {
      this.mailScreen.updateDayWheel(this.wheel1, this.wheel2, this.wheel3);
   }
}
