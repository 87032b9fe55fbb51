/*
 * Click listener that makes Schadenmeldung_Zeugen_S_Zwei's navigationBackground visible before
 * calling toggleNavigation, so the toggle acts on a shown background.
 */
package com.obrenix.tools;

import android.view.View;

class ZeugenShowClickListener implements View.OnClickListener {
   final Schadenmeldung_Zeugen_S_Zwei zeugenZwei;

   ZeugenShowClickListener(Schadenmeldung_Zeugen_S_Zwei z) {
      zeugenZwei = z;
   }

   public void onClick(View view) {
      zeugenZwei.navigationBackground.setVisibility(View.VISIBLE);
      zeugenZwei.toggleNavigation();
   }
}
