/*
 * Forwards each click to handleFirstClick on the Inzahlungnahme instance reached through the
 * holder's outer field; the clicked view is not read.
 */
package com.obrenix.verkauf;

import android.view.View;

class DelegateToRClickListener implements View.OnClickListener {
  final Inzahlungnahme.InzahlungnahmeHandlers holder;

  DelegateToRClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
	  holder.outer.handleFirstClick();
  }
}
