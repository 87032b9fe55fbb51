/*
 * Touch listener that tints PP_Route_Zu_PP's btnWeiter with 60/255 black (SRC_ATOP) while pressed;
 * a move keeps the tint, and release or any other action clears it.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PpRouteButtonTouchHighlight implements View.OnTouchListener {

   final PP_Route_Zu_PP routePage;

   PpRouteButtonTouchHighlight(PP_Route_Zu_PP b) {
      routePage = b;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         routePage.btnWeiter.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         routePage.btnWeiter.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         routePage.btnWeiter.clearColorFilter();
      }

      // Returning false keeps the event unconsumed, so the button's click listener still fires.
      return false;
   }
}
