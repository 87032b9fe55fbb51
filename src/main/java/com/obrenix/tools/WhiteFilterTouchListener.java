/*
 * Lightens emailButton instead of darkening it: white at alpha 60 goes over its pixels on
 * ACTION_DOWN. The tint is removed on ACTION_UP or any action other than a move, and returning
 * false passes the touch on.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class WhiteFilterTouchListener implements View.OnTouchListener {
   
   final Schadenmeldung_Gesp gesp;

   WhiteFilterTouchListener(Schadenmeldung_Gesp schadenmeldungGesp) {
      gesp = schadenmeldungGesp;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         gesp.emailButton.setColorFilter(Color.argb(60, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         gesp.emailButton.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         gesp.emailButton.clearColorFilter();
      }

      return false;
   }
}
