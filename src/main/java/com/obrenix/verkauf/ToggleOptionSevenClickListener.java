/*
 * Flips Fahrzeugart flag 7 on each click, drawing spoImage checked when it becomes true and
 * unchecked when false; OpenSearchClickListener copies this flag into appData at index 7.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleOptionSevenClickListener implements View.OnClickListener {
  private final Ausstattung_und_Fahrzeugart screen;
  ToggleOptionSevenClickListener(Ausstattung_und_Fahrzeugart screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View v) {
    if (screen.checkedFlagsFahrzeugart[7]) {
      screen.spoImage.setImageBitmap(screen.uncheckedBitmap);
      screen.checkedFlagsFahrzeugart[7] = false;
    } else if (!screen.checkedFlagsFahrzeugart[7]) {
      screen.spoImage.setImageBitmap(screen.checkedBitmap);
      screen.checkedFlagsFahrzeugart[7] = true;
    }
  }
}
