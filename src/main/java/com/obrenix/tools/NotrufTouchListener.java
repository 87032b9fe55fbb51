/*
 * Gives press feedback for notrufBtn. ACTION_DOWN puts black at alpha 120 over the button's
 * pixels, and ACTION_UP or any action other than a move clears it. Returning false keeps the click
 * listener working.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class NotrufTouchListener implements View.OnTouchListener {
   
   final Notruf notruf;

   NotrufTouchListener(Notruf notrufActivity) {
      notruf = notrufActivity;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         notruf.notrufBtn.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         notruf.notrufBtn.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         notruf.notrufBtn.clearColorFilter();
      }

      return false;
   }
}
