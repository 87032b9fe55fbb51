/*
 * Sets dirty on the given Schnellstarter_konfigurieren to true while a wheel scrolls and to false
 * when it stops; the view argument is never read, so every wheel using this listener shares that
 * one flag.
 */
package com.obrenix;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Scroll listener of the two quick-start wheels: b marks the start of scrolling and a its end.
 */
class WheelScrollListener implements OnWheelScrollListener {
  WheelScrollListener(Schnellstarter_konfigurieren schnellstarter) {
    this.schnellstarter = schnellstarter;
  }
  public void a(WheelView view) {
    this.schnellstarter.dirty = false;
  }
  public void b(WheelView view) {
    this.schnellstarter.dirty = true;
  }
  final Schnellstarter_konfigurieren schnellstarter;
}
