/*
 * Handles a click by calling goBack on the route map with the direction "right".
 */
package com.obrenix.tools;

import android.view.View;

class RouteRightClickListener implements View.OnClickListener {
   
   final PP_Route_Map routeMap;

   RouteRightClickListener(PP_Route_Map map) {
      this.routeMap = map;
   }

   public void onClick(View view) {
      this.routeMap.goBack("right");
   }
}
