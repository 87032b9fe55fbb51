/*
 * Touch listener that tints PPAnzeigen's btnBack while a press is down and clears the tint on
 * release, cancel or any other action except move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PpAnzeigenTouchHighlight implements View.OnTouchListener {

   final PPAnzeigen anzeigen;

   PpAnzeigenTouchHighlight(PPAnzeigen d) {
      anzeigen = d;
   }

   public boolean onTouch(View view, MotionEvent event) {

      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Uses the single-argument overload with alpha 60 of 255, about 24% black; no blend mode
         // is passed here.
         anzeigen.btnBack.setColorFilter(Color.argb(60, 0, 0, 0));
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         anzeigen.btnBack.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

      } else {
         anzeigen.btnBack.clearColorFilter();
      }

      return false;
   }
}
