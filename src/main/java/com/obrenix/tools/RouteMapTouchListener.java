/*
 * Returns false whatever navOpen holds, so touches on the map view are never consumed here. The
 * action read inside the check is discarded.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class RouteMapTouchListener implements View.OnTouchListener {
   
   final PP_Route_Map routeMap;

   RouteMapTouchListener(PP_Route_Map map) {
      this.routeMap = map;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (!NavigationActivity.navOpen) {
         event.getAction();
      }

      return false;
   }
}
