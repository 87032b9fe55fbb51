/*
 * Darkens the sort cancel button with a translucent black tint while it is pressed and clears the
 * tint on release or cancel. It never consumes the touch, so the click still fires.
 */
package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the sort cancel button while it is pressed.
 */
class SettingsTouchListener2 implements android.view.View.OnTouchListener {
   final Einstellungen settingsScreen;
   SettingsTouchListener2(Einstellungen settingsScreen) {
      this.settingsScreen = settingsScreen;
   }
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         // Alpha 120 of 255, drawn with SRC_ATOP, shades only the button's opaque pixels.
         this.settingsScreen.sortCancelButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.settingsScreen.sortCancelButton.clearColorFilter();
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         // A move keeps the tint. Any other action, such as cancel, falls through and clears it
         // below.
         return false;
      }
      this.settingsScreen.sortCancelButton.clearColorFilter();
      return false;
   }
}
