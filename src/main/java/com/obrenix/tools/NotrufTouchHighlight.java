/*
 * Touch listener that darkens the Notruf screen's pannenhilfeBtn while it is pressed and removes
 * the tint when the press ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class NotrufTouchHighlight implements View.OnTouchListener {

   final Notruf notruf;

   NotrufTouchHighlight(Notruf p) {
      notruf = p;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Alpha 120 of 255 (about 47%) black, blended SRC_ATOP, darkens only the drawn pixels of
         // the image and leaves transparent areas clear.
         notruf.pannenhilfeBtn.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         notruf.pannenhilfeBtn.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         // Any other action, such as ACTION_CANCEL, also clears the tint so it cannot stick.
         notruf.pannenhilfeBtn.clearColorFilter();
      }

      return false;
   }
}
