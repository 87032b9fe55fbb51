/*
 * Press feedback for the start-screen button: a tint of alpha 60 out of 255 on down, cleared on up
 * and on any action other than move. setColorFilter(int) applies SRC_ATOP. Every action returns
 * false, so the touch is never consumed.
 */
package com.obrenix;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class MainScreenTouchListener implements android.view.View.OnTouchListener {
   final NavigationActivity mainScreen;

   MainScreenTouchListener(NavigationActivity mainScreen) {
      this.mainScreen = mainScreen;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.mainScreen.startseiteButton.setColorFilter(Color.argb(60, 0, 0, 0));
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.mainScreen.startseiteButton.clearColorFilter();
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         return false;
      }

      this.mainScreen.startseiteButton.clearColorFilter();
      return false;
   }
}
