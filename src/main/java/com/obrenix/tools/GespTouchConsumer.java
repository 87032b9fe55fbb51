/*
 * Touch listener that consumes every event by returning true, so the view's own touch handling
 * never runs and the event goes no further.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class GespTouchConsumer implements View.OnTouchListener {

   final Schadenmeldung_Gesp gesp;

   GespTouchConsumer(Schadenmeldung_Gesp g) {
      gesp = g;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
