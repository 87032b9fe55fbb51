/*
 * Click handler that shows the start page's navigation background before calling toggleNavigation,
 * the same steps StartseiteRetryClickListener takes.
 */
package com.obrenix;

import android.view.View;

class StartseiteShowClickListener2 implements View.OnClickListener {

  final Startseite startseite;

  StartseiteShowClickListener2(Startseite paramStartseite) {
    this.startseite = paramStartseite;
  }

  @Override
  public void onClick(View paramView) {
    this.startseite.navBackground.setVisibility(View.VISIBLE);
    this.startseite.toggleNavigation();
  }
}
