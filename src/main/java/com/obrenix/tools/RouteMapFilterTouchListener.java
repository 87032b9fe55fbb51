/*
 * Tints btnZurueckMap with black at alpha 136 while it is pressed, using the default SRC_ATOP mode
 * of setColorFilter. Moves keep the tint, release or any other action clears it, and returning
 * false passes the event on.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class RouteMapFilterTouchListener implements View.OnTouchListener {
   
   final PP_Route_Map routeMap;

   RouteMapFilterTouchListener(PP_Route_Map map) {
      this.routeMap = map;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this.routeMap.btnZurueckMap.setColorFilter(Color.argb(136, 0, 0, 0));
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.routeMap.btnZurueckMap.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         this.routeMap.btnZurueckMap.clearColorFilter();
      }

      return false;
   }
}
