/*
 * Click handler for Einstellungen that makes navigationBackground visible and then calls
 * toggleNavigation on the same screen.
 */
package com.obrenix;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
  ShowPanelClickListener(Einstellungen einstellungen) {
    this.settings = einstellungen;
  }

  public void onClick(View view) {
    // The backdrop shows before the panel opens.
    this.settings.navigationBackground.setVisibility(View.VISIBLE);
    this.settings.toggleNavigation();
  }

  final Einstellungen settings;
}
