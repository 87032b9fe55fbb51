/*
 * Click on the on segment of the vibration switch: when flag 7 reads "0" it stores "1" there and
 * marks the on segment pressed and the off segment released; any other flag value leaves
 * everything as it is.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class EinstellungenToggleSevenListener implements View.OnClickListener {

  final Einstellungen einstellungen;

  EinstellungenToggleSevenListener(Einstellungen paramEinstellungen) {
    this.einstellungen = paramEinstellungen;
  }

  @Override
  public void onClick(View paramView) {

    String[] strArr1;
    int[] intArr1;

    if (this.einstellungen.appData.getFlags()[7].equals("0")) {
      strArr1 = new String[1];
      strArr1[0] = "1";
      intArr1 = new int[1];
      intArr1[0] = 7;

      this.einstellungen.appData.setFlags(strArr1, intArr1);
      this.einstellungen.vibrationOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      this.einstellungen.vibrationOffButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
  }
}
