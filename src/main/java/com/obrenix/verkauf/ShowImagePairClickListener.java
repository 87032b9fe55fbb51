/*
 * Selects the second image of a pair: it draws the checked bitmap on the second image and the
 * unchecked bitmap on the first, then stores 1 in pairSelections[1].
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowImagePairClickListener implements View.OnClickListener {
  private final Inzahlungnahme.InzahlungnahmeHandlers holder;

  ShowImagePairClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
    holder.outer.pairSecondImage.setImageBitmap(holder.outer.checkedBitmap);
    holder.outer.pairFirstImage.setImageBitmap(holder.outer.uncheckedBitmap);
	  holder.outer.pairSelections[1] = 1;
  }
}
