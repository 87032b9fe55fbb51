/*
 * Click on the left segment of the preview switch: when flag 6 reads "0" it stores "1" there and
 * shows the left segment pressed and the right one released; when the flag is already "1" the
 * click changes nothing.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class EinstellungenLeftSegmentClickListener implements View.OnClickListener {

  final Einstellungen einstellungen;

  EinstellungenLeftSegmentClickListener(Einstellungen paramEinstellungen) {
    this.einstellungen = paramEinstellungen;
  }

  @Override
  public void onClick(View paramView) {

    String[] strArr1;
    int[] intArr1;

    if (this.einstellungen.appData.getFlags()[6].equals("0")) {
      strArr1 = new String[1];
      strArr1[0] = "1";
      intArr1 = new int[1];
      intArr1[0] = 6;

      this.einstellungen.appData.setFlags(strArr1, intArr1);

      this.einstellungen.previewOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
      this.einstellungen.previewOffButton.setBackgroundResource(R.drawable.segmented_control_right);
    }
  }
}
