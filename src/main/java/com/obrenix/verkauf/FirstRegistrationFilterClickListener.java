/*
 * With a network connection, switches the Fahrzeugsuche screen to the first-registration filter:
 * it sets the category and heading, swaps the single spinner for the multi spinner, hides mwstRow
 * and loads options; without one it shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class FirstRegistrationFilterClickListener implements View.OnClickListener {
  private final Fahrzeugsuche screen;
  FirstRegistrationFilterClickListener(Fahrzeugsuche screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    if(screen.isNetworkAvailable()){
      screen.appData.setCategory("Erstzulassung");
      screen.ueberschriftText.setText("Erstzulassung");
      screen.spinnerSingle.setVisibility(View.GONE);
      screen.spinnerMulti.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps the row's space in the layout, so the rows below it do
      // not shift.
      screen.mwstRow.setVisibility(View.INVISIBLE);
      screen.new OptionsLoadTask().execute();
    } else {
      screen.showConnectionError();
    }
  }
}
