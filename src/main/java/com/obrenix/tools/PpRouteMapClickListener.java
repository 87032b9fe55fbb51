/*
 * Click listener that stores PP_Route_Zu_PP.placeholder and PP_Route_Zu_PP.address through
 * appData, then opens PP_Route_Map with a left slide.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PpRouteMapClickListener implements View.OnClickListener {

   final PP_Route_Zu_PP routePage;

   PpRouteMapClickListener(PP_Route_Zu_PP d) {
      routePage = d;
   }

   public void onClick(View v) {
      //Intent-Objekt
      Intent i;

      // Storing runs before startActivity, so the values are written before the map activity is
      // created; the string array and the int array each hold two entries.
      routePage.appData.storeValues(new String[]{PP_Route_Zu_PP.placeholder, PP_Route_Zu_PP.address}, new int[]{0, 1});

      //Intent-Objekt anlegen fuer den Start der naechsten Activity

      i = new Intent(v.getContext(), PP_Route_Map.class);

      NavigationActivity.navLaunched = 1;
      routePage.startActivity(i);
      routePage.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
   }
}
