/*
 * Receives value changes of a kankan WheelView and, on each change from oldValue to newValue,
 * tests the Checkliste changed flag; neither outcome updates any state.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelScrollListener implements OnWheelChangedListener {
  private final Checkliste screen;
  WheelScrollListener(Checkliste screen) {
    this.screen = screen;
  }

  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    if (screen.changed){

    }
  }
}
