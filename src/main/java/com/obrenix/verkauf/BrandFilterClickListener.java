package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

/**
 * Opens the single-choice spinner for the brand filter, or reports a missing connection when
 * offline.
 */
class BrandFilterClickListener implements View.OnClickListener {
  private final Fahrzeugsuche screen;
  BrandFilterClickListener(Fahrzeugsuche screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    // If there is an internet connection, go on.
    if(screen.isNetworkAvailable()) {

      // Generate the right arrays for the brand filter.
      screen.appData.setTextValues(
        new String[] {
          screen.getString(R.string.spinner_alle),
          "leer",
          screen.getString(R.string.spinner_alle),
          "leer"
        },
        new int[]{ 26, 27, 0, 1 }
      );

      // Brand takes two int slots, 1 and 2, both reset to 0.
      screen.appData.setSelectionIndices(new int[]{ 0, 0 }, new int[]{ 1, 2 });

      // The category string selects which data the filter task loads, so it must match what that
      // task expects.
      screen.appData.setCategory("Marken");

      // Get ready to show the spinner, so the user can pick a brand.
      screen.ueberschriftText.setText("Marke");
      screen.spinnerSingle.setVisibility(View.VISIBLE);
      screen.spinnerMulti.setVisibility(View.GONE);
      screen.mwstRow.setVisibility(View.INVISIBLE);

      // Perform an async task to show te data.
      screen.new OptionsLoadTask().execute();

      // If there is no internet.
    } else {
      // Show an Alert dialogue explaining there is no connection.
      screen.showConnectionError();
    }
  }
}
