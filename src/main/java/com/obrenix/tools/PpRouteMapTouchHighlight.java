/*
 * Touch listener that tints PP_Route_Zu_PP's btnZurueck with 60/255 black (SRC_ATOP) while pressed
 * and clears it on release or any other action except move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PpRouteMapTouchHighlight implements View.OnTouchListener {

   final PP_Route_Zu_PP routePage;

   PpRouteMapTouchHighlight(PP_Route_Zu_PP d) {
      routePage = d;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         routePage.btnZurueck.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         routePage.btnZurueck.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         routePage.btnZurueck.clearColorFilter();
      }

      // Returning false leaves the event unconsumed, so the button's click handling still runs.
      return false;
   }
}
