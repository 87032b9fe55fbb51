/*
 * Click handler that makes the start page's navigation background visible and then calls
 * toggleNavigation; StartseiteShowClickListener2 does the same.
 */
package com.obrenix;

import android.view.View;

class StartseiteRetryClickListener implements View.OnClickListener {

  final Startseite startseite;

  StartseiteRetryClickListener(Startseite paramStartseite) {
    this.startseite = paramStartseite;
  }

  @Override
  public void onClick(View paramView) {
    this.startseite.navBackground.setVisibility(View.VISIBLE);
    this.startseite.toggleNavigation();
  }
}
