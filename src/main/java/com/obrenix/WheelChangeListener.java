/*
 * Wheel change callback for Einstellungen that only reads wheelScrolling, which WheelSoundListener
 * sets, and does nothing with the old or new value.
 */
package com.obrenix;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
  WheelChangeListener(Einstellungen einstellungen) {
    this.settings = einstellungen;
  }

  public void onChanged(WheelView view, int oldValue, int newValue) {
    boolean scrolling = this.settings.wheelScrolling;
  }

  final Einstellungen settings;
}
