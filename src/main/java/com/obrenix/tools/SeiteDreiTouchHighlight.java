/*
 * Touch listener that darkens Schadenmeldung_Seite_Drei's takeOverButton with 60/255 black
 * (SRC_ATOP) while pressed and clears the tint when the press ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteDreiTouchHighlight implements View.OnTouchListener {

   final Schadenmeldung_Seite_Drei seiteDrei;

   SeiteDreiTouchHighlight(Schadenmeldung_Seite_Drei s) {
      seiteDrei = s;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         seiteDrei.takeOverButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         seiteDrei.takeOverButton.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         // Any action other than down, up or move, such as ACTION_CANCEL, clears the tint so it
         // cannot stay on.
         seiteDrei.takeOverButton.clearColorFilter();
      }

      return false;
   }
}
