/*
 * onChanged ignores both the old and the new wheel position, so turning a quick-start wheel
 * changes nothing until the configuration is used.
 */
package com.obrenix;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Change listener of the two quick-start wheels; the picked items are read when saving, so a
 * change needs no work here.
 */
class SchnellstarterWheelChangeListener implements OnWheelChangedListener {
  SchnellstarterWheelChangeListener(Schnellstarter_konfigurieren schnellstarter) {
    this.schnellstarter = schnellstarter;
  }
  public void onChanged(WheelView view, int oldValue, int newValue) {
  }
  final Schnellstarter_konfigurieren schnellstarter;
}
