/*
 * Flips Ausstattung flag 8 on each click, drawing absCheckbox checked when the flag becomes true
 * and unchecked when it becomes false.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleOptionEightClickListener implements View.OnClickListener {
  private final Ausstattung_und_Fahrzeugart screen;
  ToggleOptionEightClickListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {		
    if (screen.checkedFlagsAusstattung[8]) {
      screen.absCheckbox.setImageBitmap(screen.uncheckedBitmap);
      screen.checkedFlagsAusstattung[8] = false;
    } else if (!screen.checkedFlagsAusstattung[8]) {
      screen.absCheckbox.setImageBitmap(screen.checkedBitmap);
      screen.checkedFlagsAusstattung[8] = true;
    }
  }
}
