/*
 * Touch listener that gives PP_Route_Zu_PP's btnReload a 60/255 black SRC_ATOP tint during a
 * press; a move keeps it, and release or any other action clears it.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class PpRouteListTouchHighlight implements View.OnTouchListener {

   final PP_Route_Zu_PP routePage;

   PpRouteListTouchHighlight(PP_Route_Zu_PP d) {
      routePage = d;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         routePage.btnReload.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         routePage.btnReload.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         routePage.btnReload.clearColorFilter();
      }

      // false lets the event go on to the button's own click handling.
      return false;
   }
}
