/*
 * Gives press feedback on the Dse screen's dseButton. A touch down tints it black at 136 of 255
 * alpha. Up or cancel clears the tint, and a move keeps it.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DseButtonTouchListener implements View.OnTouchListener {
  DseButtonTouchListener(Dse dse) {
    this.settings = dse;
  }

  public boolean onTouch(View view, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      this.settings.dseButton.setColorFilter(Color.argb(136, 0, 0, 0));
    } else if(event.getAction() == MotionEvent.ACTION_UP) {
      this.settings.dseButton.clearColorFilter();
    } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
      ;
    } else {
      this.settings.dseButton.clearColorFilter();
    }

    // Returning false leaves the event unconsumed, so the button's click listener still fires
    // after the tint.
    return false;
  }

  final Dse settings;
}
