/*
 * On each click, opens the Checkliste popup for the "ScheinBrief" entry by passing that key to
 * showPopup.
 */
package com.obrenix.verkauf;

import android.view.View;

class ScheinBriefClickListener implements View.OnClickListener {
  private final Checkliste screen;
  ScheinBriefClickListener(Checkliste screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    screen.showPopup("ScheinBrief");
  }
}
