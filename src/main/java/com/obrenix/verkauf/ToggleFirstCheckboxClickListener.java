/*
 * Flips the first checkbox of the Inzahlungnahme screen: a state of 0 becomes 1 with the checked
 * bitmap, and any other value becomes 0 with the unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleFirstCheckboxClickListener implements View.OnClickListener {
  private final Inzahlungnahme.InzahlungnahmeHandlers holder;

  ToggleFirstCheckboxClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
    // The stored state and the shown image change together, so checkboxStates[0] always matches
    // what the user sees after a click.
    if (holder.outer.checkboxStates[0] == 0) {
      holder.outer.firstCheckbox.setImageBitmap(holder.outer.checkedBitmap);
      holder.outer.checkboxStates[0] = 1;
    } else {
      holder.outer.firstCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
      holder.outer.checkboxStates[0] = 0;
    }
  }
}
