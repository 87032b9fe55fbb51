/*
 * Animation listener for Schadenmeldung_Gesp that hides its popup and overlay only once the
 * animation ends, so both stay on screen while it plays.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class GespAnimationListener implements Animation.AnimationListener {

   final Schadenmeldung_Gesp gesp;

   GespAnimationListener(Schadenmeldung_Gesp g) {
      gesp = g;
   }

   public void onAnimationEnd(Animation animation) {
      //hide popup
      gesp.popup.setVisibility(View.GONE);
      // INVISIBLE keeps the overlay's layout space, while GONE above also removes the popup's
      // space.
      gesp.overlay.setVisibility(View.INVISIBLE);
   }

   public void onAnimationRepeat(Animation animation) {
   }

   public void onAnimationStart(Animation animation) {
   }
}
