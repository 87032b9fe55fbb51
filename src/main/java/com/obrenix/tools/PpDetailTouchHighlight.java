/*
 * Touch listener that darkens PPDetailEinstellen's btnPopupFertig2 while it is held and clears the
 * tint when the gesture ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PpDetailTouchHighlight implements View.OnTouchListener {

   final PPDetailEinstellen detailPage;

   PpDetailTouchHighlight(PPDetailEinstellen d) {
      detailPage = d;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Alpha 120 of 255 black with SRC_ATOP darkens only the opaque pixels of the button
         // image.
         detailPage.btnPopupFertig2.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         detailPage.btnPopupFertig2.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         // Other actions, such as ACTION_CANCEL when the gesture is taken away, also clear the
         // tint so it cannot stick.
         detailPage.btnPopupFertig2.clearColorFilter();
      }

      return false;
   }
}
