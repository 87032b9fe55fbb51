/*
 * Touch listener for Schadenmeldung_Gesp that reads the static NavigationActivity.navOpen flag and
 * the event action but changes no state.
 */
package com.obrenix.tools;

import com.obrenix.NavigationActivity;

import android.view.MotionEvent;
import android.view.View;

class GespTouchListener implements View.OnTouchListener {

   final Schadenmeldung_Gesp gesp;

   GespTouchListener(Schadenmeldung_Gesp g) {
      gesp = g;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {

      if (!NavigationActivity.navOpen) {
         int action = event.getAction();
         if (action == MotionEvent.ACTION_DOWN) {
         } else if (action == MotionEvent.ACTION_MOVE) {
         }
      }
      // Returning false in every case leaves the touch unconsumed, so the view's own handling
      // still receives it.
      return false;
   }
}
