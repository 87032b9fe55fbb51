package com.obrenix;

import kankan.wheel.widget.WheelView;

/**
 * Change listener of the two quick-start wheels; the picked items are read when saving, so a
 * change needs no work here.
 */
class SchnellstarterWheelChangeListener implements kankan.wheel.widget.b_2 {
  SchnellstarterWheelChangeListener(Schnellstarter_konfigurieren schnellstarter) {
    this.schnellstarter = schnellstarter;
  }
  public void a(WheelView view, int oldValue, int newValue) {
  }
  final Schnellstarter_konfigurieren schnellstarter;
}
