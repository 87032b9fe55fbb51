package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener5 implements View.OnTouchListener {

  final Startseite startseite;

  StartseiteTouchListener5(Startseite paramStartseite) {
    this.startseite = paramStartseite;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // DOWN darkens the icon and opens page 5 right away instead of on UP. UP and
    // CANCEL clear the tint, and MOVE keeps it.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      this.startseite.newsIcon2.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      this.startseite.buildNavigation(this.startseite.activity, 5);
      return false;
    }

    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
      this.startseite.newsIcon2.clearColorFilter();
      return false;
    }

    if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      return false;
    }

    this.startseite.newsIcon2.clearColorFilter();
    return false;
  }
}
