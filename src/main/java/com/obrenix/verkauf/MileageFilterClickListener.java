/*
 * With a network connection, switches the Fahrzeugsuche screen to the mileage filter: it sets
 * category and heading, shows the multi spinner instead of the single one and hides mwstRow;
 * without one it shows the connection error.
 */
package com.obrenix.verkauf;

import android.view.View;

class MileageFilterClickListener implements View.OnClickListener {
  private final Fahrzeugsuche screen;
  MileageFilterClickListener(Fahrzeugsuche screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    if(screen.isNetworkAvailable()){
      screen.appData.setCategory("Kilometerstand");
      screen.ueberschriftText.setText("Kilometerstand");
      screen.spinnerSingle.setVisibility(View.GONE);
      screen.spinnerMulti.setVisibility(View.VISIBLE);
      screen.mwstRow.setVisibility(View.INVISIBLE);
      // A new task is built on every click because an AsyncTask instance can be executed only
      // once.
      screen.new OptionsLoadTask().execute();
    } else {
      screen.showConnectionError();
    }
  }
}
