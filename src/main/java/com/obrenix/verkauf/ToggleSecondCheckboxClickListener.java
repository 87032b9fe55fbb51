/*
 * Flips the second checkbox of the Inzahlungnahme screen: a state of 0 becomes 1 with the checked
 * bitmap, and any other value becomes 0 with the unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleSecondCheckboxClickListener implements View.OnClickListener {
  final private Inzahlungnahme.InzahlungnahmeHandlers holder;

  ToggleSecondCheckboxClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
    // The stored state and the shown image change together, so checkboxStates[1] always matches
    // what the user sees after a click.
    if (holder.outer.checkboxStates[1] == 0) {
      holder.outer.secondCheckbox.setImageBitmap(holder.outer.checkedBitmap);
      holder.outer.checkboxStates[1] = 1;
    } else {
      holder.outer.secondCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
      holder.outer.checkboxStates[1] = 0;
    }
  }
}
