/*
 * Touch listener that darkens Schadenmeldung_Unfallgegner_S_Drei's mBack while it is held and
 * clears the tint when the gesture ends.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class UnfallgegnerTouchHighlight implements View.OnTouchListener {

   final Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei;

   UnfallgegnerTouchHighlight(Schadenmeldung_Unfallgegner_S_Drei u) {
      unfallgegnerDrei = u;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // Alpha 60 of 255, about 24% black, with SRC_ATOP tints only the opaque pixels of the
         // image.
         unfallgegnerDrei.mBack.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
         unfallgegnerDrei.mBack.clearColorFilter();
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      } else {
         // Other actions, such as ACTION_CANCEL, also clear the tint; returning false below still
         // lets the click fire.
         unfallgegnerDrei.mBack.clearColorFilter();
      }

      return false;
   }
}
