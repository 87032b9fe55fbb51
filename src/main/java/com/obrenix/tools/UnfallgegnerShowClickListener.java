/*
 * Click listener that makes Schadenmeldung_Unfallgegner_S_Drei's mNavigationBackground visible
 * before calling toggleNavigation, so the toggle acts on a shown background.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerShowClickListener implements View.OnClickListener {
   final Schadenmeldung_Unfallgegner_S_Drei unfallgegnerDrei;

   UnfallgegnerShowClickListener(Schadenmeldung_Unfallgegner_S_Drei u) {
      unfallgegnerDrei = u;
   }

   public void onClick(View view) {
      unfallgegnerDrei.mNavigationBackground.setVisibility(View.VISIBLE);
      unfallgegnerDrei.toggleNavigation();
   }
}
