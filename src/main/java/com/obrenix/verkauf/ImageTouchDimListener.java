/*
 * Gives the apply button press feedback: while a finger is down it is darkened with a black filter
 * at alpha 136 of 255, about 53 percent, and on release the filter is cleared.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchDimListener implements View.OnTouchListener {
  private final Ausstattung_und_Fahrzeugart screen;
  ImageTouchDimListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
      screen.applyButton.setColorFilter(Color.argb(136, 0, 0, 0));
    } else if ((event.getAction() == MotionEvent.ACTION_UP)) {
      screen.applyButton.clearColorFilter();
    }
    // Returning false leaves the touch unconsumed, so the view's own click handling still runs.
    return false;
  }
}
