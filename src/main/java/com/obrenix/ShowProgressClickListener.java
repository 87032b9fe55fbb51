package com.obrenix;

import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
  ShowProgressClickListener(Startseite startseite) {
    this.startseite = startseite;
  }

  public void onClick(View view) {
    // The backdrop is shown before the navigation opens.
    this.startseite.navBackground.setVisibility(View.VISIBLE);
    this.startseite.toggleNavigation();
  }

  final Startseite startseite;
}
