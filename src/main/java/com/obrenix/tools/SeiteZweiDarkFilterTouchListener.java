/*
 * Darkens personsButton on the second report page with black at alpha 60 while a finger is down.
 * ACTION_UP or any action other than a move clears it, and returning false lets the button's click
 * run.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class SeiteZweiDarkFilterTouchListener implements View.OnTouchListener {
   final Schadenmeldung_Seite_Zwei seiteZwei;

   SeiteZweiDarkFilterTouchListener(Schadenmeldung_Seite_Zwei zwei) {
      seiteZwei = zwei;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this.seiteZwei.personsButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         this.seiteZwei.personsButton.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
         ;
      } else {
         this.seiteZwei.personsButton.clearColorFilter();
      }

      return false;
   }
}
