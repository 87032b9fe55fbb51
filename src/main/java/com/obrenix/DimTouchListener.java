package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class DimTouchListener implements View.OnTouchListener {
  DimTouchListener(Dse dse) {
    this.settings = dse;
  }

  public boolean onTouch(View view, MotionEvent event) {
    // 0 is down and dims the back button to 136 of 255 alpha black; up and cancel clear the dim,
    // and move keeps it.
    if(event.getAction() == 0) {
      this.settings.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
    } else if(event.getAction() == 1) {
      this.settings.backButton.clearColorFilter();
    } else if(event.getAction() == 2) {
      ;
    } else {
      this.settings.backButton.clearColorFilter();
    }

    return false;
  }

  final Dse settings;
}
