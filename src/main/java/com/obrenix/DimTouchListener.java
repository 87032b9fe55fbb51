package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DimTouchListener implements View.OnTouchListener {
  DimTouchListener(Dse dse) {
    this.settings = dse;
  }

  public boolean onTouch(View view, MotionEvent event) {
    // Down dims the back button to 136 of 255 alpha black; up and cancel clear the dim,
    // and move keeps it.
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      this.settings.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
    } else if(event.getAction() == MotionEvent.ACTION_UP) {
      this.settings.backButton.clearColorFilter();
    } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
      ;
    } else {
      this.settings.backButton.clearColorFilter();
    }

    return false;
  }

  final Dse settings;
}
