/*
 * Darkens btnKamera while it is pressed, using black at alpha 120 under SRC_ATOP so only drawn
 * pixels are tinted. Moves keep the tint and any other action clears it. Returning false lets the
 * click still fire.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener2 implements View.OnTouchListener {
   
   final PPDetailEinstellen detail;

   DetailTouchListener2(PPDetailEinstellen einstellen) {
      detail = einstellen;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         detail.btnKamera.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         detail.btnKamera.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         detail.btnKamera.clearColorFilter();
      }

      return false;
   }
}
