package com.obrenix;

import android.view.View;

class ShowProgressClickListener implements View.OnClickListener {
  ShowProgressClickListener(Startseite startseite) {
    this.startseite = startseite;
  }

  public void onClick(View view) {
    // The value 0 is View.VISIBLE; the backdrop is shown before the navigation opens.
    this.startseite.navBackground.setVisibility(0);
    this.startseite.toggleNavigation();
  }

  final Startseite startseite;
}
