/*
 * Click listener that hands the click to Schadenmeldung_Zeugen_S_Zwei.goBack, passing null as the
 * argument.
 */
package com.obrenix.tools;

import android.view.View;

class ZeugenResetClickListener implements View.OnClickListener {

   final Schadenmeldung_Zeugen_S_Zwei zeugenZwei;

   ZeugenResetClickListener(Schadenmeldung_Zeugen_S_Zwei z) {
      zeugenZwei = z;
   }

   public void onClick(View view) {
      zeugenZwei.goBack(null);
   }
}
