/*
 * Touch listener for Schadenmeldung_Unfallgegner_S_Drei that reads the static
 * NavigationActivity.navOpen flag and the event action but changes no state.
 */
package com.obrenix.tools;

import com.obrenix.NavigationActivity;

import android.view.MotionEvent;
import android.view.View;

class UnfallgegnerTouchListener implements View.OnTouchListener {

   final Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei;

   UnfallgegnerTouchListener(Schadenmeldung_Unfallgegner_S_Drei u) {
      unfallgegnerDrei = u;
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
