package com.obrenix;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
  ShowPanelClickListener(Einstellungen einstellungen) {
    this.settings = einstellungen;
  }

  public void onClick(View view) {
    // 0 is View.VISIBLE; the backdrop shows before the panel opens.
    this.settings.navigationBackground.setVisibility(0);
    this.settings.toggleNavigation();
  }

  final Einstellungen settings;
}
