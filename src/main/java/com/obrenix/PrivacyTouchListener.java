/*
 * Returns false for every touch, so the event is never consumed and passes on to the view's normal
 * handling.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class PrivacyTouchListener implements android.view.View.OnTouchListener {
   final Datenschutz privacyScreen;

   PrivacyTouchListener(Datenschutz privacyScreen) {
      this.privacyScreen = privacyScreen;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if(!NavigationActivity.navOpen) {
         event.getAction();
      }

      return false;
   }
}
