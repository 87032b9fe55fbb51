/*
 * Click listener that hands the click to Schadenmeldung_Gesp.goBack, passing null as its argument
 * instead of the clicked view.
 */
package com.obrenix.tools;

import android.view.View;

class GespResetClickListener implements View.OnClickListener {
   final Schadenmeldung_Gesp gesp;

   GespResetClickListener(Schadenmeldung_Gesp g) {
      gesp = g;
   }

   public void onClick(View view) {
      gesp.goBack(null);
   }
}
