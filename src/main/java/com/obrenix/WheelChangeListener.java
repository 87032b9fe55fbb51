package com.obrenix;

import kankan.wheel.widget.WheelView;

class WheelChangeListener implements kankan.wheel.widget.b_2 {
  WheelChangeListener(Einstellungen einstellungen) {
    this.settings = einstellungen;
  }

  /**
   * The scrolling state is read but never used.
   */
  public void a(WheelView view, int oldValue, int newValue) {
    boolean scrolling = this.settings.wheelScrolling;
  }

  final Einstellungen settings;
}
