/*
 * Handles clicks on NavigationActivity's calendar button. When the host activity is not
 * CalendarAdminClass, it sets navigation mode 1, resets targetIndex, records the activity as
 * current and launches "CalendarView". On the calendar screen itself, it only closes the
 * navigation if it is open.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;

class CalendarClickListener implements android.view.View.OnClickListener {
   final Activity activity;
   final NavigationActivity mainScreen;

   CalendarClickListener(NavigationActivity mainScreen, Activity activity) {
      this.mainScreen = mainScreen;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // A hidden calendar button makes clicks do nothing.
      if(this.mainScreen.kalenderButton.getVisibility() == 0) {
         // The activity's toString() starts with its class name, followed by "@"
         String[] parts = ("" + this.activity).split("@");
         if(!CalendarAdminClass.class.getName().equals(parts[0])) {
            this.mainScreen.appData.setNavigationMode(1);
            this.mainScreen.targetIndex = 0;
            NavigationActivity.currentActivity = this.activity;
            // StartupTask is an inner class, so it is created through mainScreen.
            this.mainScreen.new StartupTask().launchScreen("CalendarView");
         } else if(NavigationActivity.navOpen) {
            this.mainScreen.toggleNavigation();
         }
      }

   }
}
