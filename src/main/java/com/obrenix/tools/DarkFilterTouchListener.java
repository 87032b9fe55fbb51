/*
 * Gives press feedback for the back button. ACTION_DOWN tints zurueckButton with black at alpha 60
 * of 255 over its pixels. ACTION_UP and every other action except ACTION_MOVE clear the tint.
 * Returning false leaves the touch to the view's other handlers.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class DarkFilterTouchListener implements View.OnTouchListener {
   
   final Schadenmeldung_Zeuge_S_Eins eins;

   DarkFilterTouchListener(Schadenmeldung_Zeuge_S_Eins zeugeEins) {
      eins = zeugeEins;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         eins.zurueckButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         eins.zurueckButton.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         eins.zurueckButton.clearColorFilter();
      }

      return false;
   }
}
