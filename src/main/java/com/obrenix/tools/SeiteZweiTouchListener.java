/*
 * Consumes nothing: onTouch returns false in every case, and the navOpen check only reads the
 * action without acting on it.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class SeiteZweiTouchListener implements View.OnTouchListener {
   
   final Schadenmeldung_Seite_Zwei seiteZwei;

   SeiteZweiTouchListener(Schadenmeldung_Seite_Zwei zwei) {
      seiteZwei = zwei;
   }

   public boolean onTouch(View view, MotionEvent event) {
      if (!NavigationActivity.navOpen) {
         event.getAction();
      }

      return false;
   }
}
