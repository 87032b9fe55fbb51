/*
 * On a click, makes navigationBackground visible first and then calls toggleNavigation on the
 * Ausstattung_und_Fahrzeugart screen.
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowAndRefreshClickListener implements View.OnClickListener {
  private final Ausstattung_und_Fahrzeugart screen;
  ShowAndRefreshClickListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View v) {
    screen.navigationBackground.setVisibility(View.VISIBLE);
    screen.toggleNavigation();
  }
}
