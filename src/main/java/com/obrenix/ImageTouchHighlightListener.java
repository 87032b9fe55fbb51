/*
 * Gives press feedback on Startseite image tiles. A touch down darkens the image with black at 60
 * of 255 alpha using SRC_ATOP, which tints only the image's drawn pixels. Up or cancel clears it.
 * When selectOnTouch is set, the down also rebuilds the navigation.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchHighlightListener implements View.OnTouchListener {
  boolean selectOnTouch;
  int filterColor;

  ImageTouchHighlightListener(Startseite startseite, boolean selectOnTouch) {
    this.screen = startseite;
    this.selectOnTouch = selectOnTouch;
    // navIndex is copied once here, so later changes to Startseite.navIndex do not reach this
    // listener.
    this.filterColor = this.screen.navIndex;
  }

  public boolean onTouch(View view, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN) {
      if(this.selectOnTouch) {
        // The navigation is rebuilt with an index two above the copied value, e.g. navIndex 3
        // gives 5.
        int index = this.filterColor + 2;
        this.screen.buildNavigation(this.screen.activity, index);
      }

      ((ImageView)view).setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
    } else if(event.getAction() == MotionEvent.ACTION_UP) {
      ((ImageView)view).clearColorFilter();
    } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
      ;
    } else {
      ((ImageView)view).clearColorFilter();
    }

    return false;
  }

  final Startseite screen;
}
