/*
 * Click listener that makes the page's navigation bar visible before calling toggleNavigation, so
 * the toggle acts on a bar that is shown.
 */
package com.obrenix.tools;

import android.view.View;

class GespShowPanelClickListener implements View.OnClickListener {
   final Schadenmeldung_Gesp gesp;

   GespShowPanelClickListener(Schadenmeldung_Gesp s) {
      gesp = s;
   }

   public void onClick(View view) {
      gesp.navigationBar.setVisibility(View.VISIBLE);
      gesp.toggleNavigation();
   }
}
