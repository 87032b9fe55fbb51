package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class VorschaltseiteTouchListener implements View.OnTouchListener {

  final VorschaltseiteMap map;

  VorschaltseiteTouchListener(VorschaltseiteMap paramVorschaltseiteMap) {
    this.map = paramVorschaltseiteMap;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // Only tints the close button. Down darkens it, up and others clear it, and move
    // keeps it. The touch is never consumed.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      this.map.closeButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      return false;
    }

    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
      this.map.closeButton.clearColorFilter();
      return false;
    }

    if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      return false;
    }

    this.map.closeButton.clearColorFilter();
    return false;
  }
}
