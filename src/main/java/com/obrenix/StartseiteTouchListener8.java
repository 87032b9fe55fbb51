/*
 * Press feedback for the start screen's tools icon: a tint of alpha 60 on down, cleared on up and
 * on any action other than move. Every action returns false.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class StartseiteTouchListener8 implements android.view.View.OnTouchListener {
   final Startseite startScreen;

   StartseiteTouchListener8(Startseite startScreen) {
      this.startScreen = startScreen;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.startScreen.toolsIcon.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         // The navigation is built with argument 6 on every ACTION_DOWN, before any click fires,
         // even if the gesture later turns into a move or a cancel.
         this.startScreen.buildNavigation(this.startScreen.activity, 6);
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.startScreen.toolsIcon.clearColorFilter();
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         return false;
      }

      this.startScreen.toolsIcon.clearColorFilter();
      return false;
   }
}
