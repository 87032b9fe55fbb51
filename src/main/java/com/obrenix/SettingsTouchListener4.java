package com.obrenix;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener4 implements android.view.View.OnTouchListener {
   final Einstellungen settingsScreen;

   SettingsTouchListener4(Einstellungen settingsScreen) {
      this.settingsScreen = settingsScreen;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // ACTION_DOWN darkens the ascending-mileage sort button with a stronger alpha,
      // 120 out of 255. Returning false leaves the click to the click listener.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.settingsScreen.sortMileageAscButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_UP) {
         this.settingsScreen.sortMileageAscButton.clearColorFilter();
         return false;
      } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
         return false;
      }

      // Any action that is not down, up or move, such as cancel, clears the tint.
      this.settingsScreen.sortMileageAscButton.clearColorFilter();
      return false;
   }
}
