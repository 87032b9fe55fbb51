/*
 * Forwards each click to handleFourthClick on the Inzahlungnahme instance reached through the
 * holder's outer field; the clicked view is not read.
 */
package com.obrenix.verkauf;

import android.view.View;

class DelegateToQClickListener implements View.OnClickListener {
  final Inzahlungnahme.InzahlungnahmeHandlers holder;

  DelegateToQClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
	  holder.outer.handleFourthClick();
  }
}
