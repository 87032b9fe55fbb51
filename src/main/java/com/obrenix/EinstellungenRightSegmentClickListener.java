/*
 * Click on the right segment of the preview switch: when flag 6 reads "1" it stores "0" there and
 * shows the right segment pressed and the left one released; a flag already at "0" makes the click
 * do nothing.
 */
package com.obrenix;

import android.view.View;

import com.kbm.R;

class EinstellungenRightSegmentClickListener implements View.OnClickListener {

  final Einstellungen einstellungen;

  EinstellungenRightSegmentClickListener(Einstellungen paramEinstellungen) {
    this.einstellungen = paramEinstellungen;
  }

  @Override
  public void onClick(View paramView) {

    String[] strArr1;
    int[] intArr1;

    if (this.einstellungen.appData.getFlags()[6].equals("1")) {
      strArr1 = new String[1];
      strArr1[0] = "0";
      intArr1 = new int[1];
      intArr1[0] = 6;

      this.einstellungen.appData.setFlags(strArr1, intArr1);
      this.einstellungen.previewOnButton.setBackgroundResource(R.drawable.segmented_control_left);
      this.einstellungen.previewOffButton.setBackgroundResource(R.drawable.segmented_control_right_pressed);
    }
  }
}
