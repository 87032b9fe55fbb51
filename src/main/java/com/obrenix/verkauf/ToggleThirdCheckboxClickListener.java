/*
 * Flips the third checkbox of the Inzahlungnahme screen: a state of 0 becomes 1 with the checked
 * bitmap, and any other value becomes 0 with the unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleThirdCheckboxClickListener implements View.OnClickListener {
  final private Inzahlungnahme.InzahlungnahmeHandlers holder;

  ToggleThirdCheckboxClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
    // The stored state and the shown image change together, so checkboxStates[2] always matches
    // what the user sees after a click.
    if (holder.outer.checkboxStates[2] == 0) {
      holder.outer.thirdCheckbox.setImageBitmap(holder.outer.checkedBitmap);
      holder.outer.checkboxStates[2] = 1;
    } else {
      holder.outer.thirdCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
      holder.outer.checkboxStates[2] = 0;
    }
  }
}
