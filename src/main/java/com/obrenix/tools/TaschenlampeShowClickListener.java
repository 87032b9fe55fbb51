/*
 * Click listener that makes Taschenlampe's navigationLayout visible before calling
 * toggleNavigation, so the toggle acts on a shown layout.
 */
package com.obrenix.tools;

import android.view.View;

class TaschenlampeShowClickListener implements View.OnClickListener {

   final Taschenlampe taschenlampe;

   TaschenlampeShowClickListener(Taschenlampe t) {
      taschenlampe = t;
   }

   public void onClick(View v) {
      taschenlampe.navigationLayout.setVisibility(View.VISIBLE);
      taschenlampe.toggleNavigation();
   }
}
