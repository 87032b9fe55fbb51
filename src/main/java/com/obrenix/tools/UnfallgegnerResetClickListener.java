/*
 * Click listener that hands the click to Schadenmeldung_Unfallgegner_S_Drei.goBack, passing null
 * as the argument instead of the clicked view.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerResetClickListener implements View.OnClickListener {

   final Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei;

   UnfallgegnerResetClickListener(Schadenmeldung_Unfallgegner_S_Drei u) {
      unfallgegnerDrei = u;
   }

   public void onClick(View view) {
      unfallgegnerDrei.goBack(null);
   }
}
