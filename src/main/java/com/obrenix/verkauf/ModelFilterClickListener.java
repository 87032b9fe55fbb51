package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

/**
 * Opens the model spinner, but only once a brand other than "all" has been chosen.
 */
class ModelFilterClickListener implements View.OnClickListener {
  private final Fahrzeugsuche screen;
  ModelFilterClickListener(Fahrzeugsuche screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    // If there is an internet connection, go on.
    if (screen.isNetworkAvailable()) {

      // If the user has not selected a brand first.
      if (screen.appData.getTextValues()[24].equals
        (screen.getString(R.string.spinner_alle))) {

        // Show a message saying a brand needs to be selected first.
        AlertDialog alert = new AlertDialog.Builder(screen).create();
        alert.setTitle(screen.getString(R.string.fahrzeugsuche_detailsuche));
        alert.setMessage(
            screen.getString(R.string.fahrzeugsuche_keine_marke_gewaehlt)
        );
        alert.setButton(screen.getString(R.string.fahrzeugsuche_ok),
          new IcDialogClickListener(this));
        alert.setIcon(R.drawable.mylauncher);
        alert.show();

      // If a brand has been selected.
      } else {

        // Generate the right arrays for the model filter.
        screen.appData.setTextValues(
            new String[]{screen.getString(R.string.spinner_alle), "leer"},
            new int[]{0, 1}
        );

        // Model uses a single int slot, 2, reset to 0.
        screen.appData.setSelectionIndices(new int[]{0}, new int[]{2});

        // The category string picks the data the filter task loads and must match what that task
        // expects.
        screen.appData.setCategory("Modell");

        // Get ready to show the spinner, so the user can pick a model.
        screen.ueberschriftText.setText("Modell");
        screen.spinnerSingle.setVisibility(View.VISIBLE);
        screen.spinnerMulti.setVisibility(View.GONE);
        screen.mwstRow.setVisibility(View.INVISIBLE);

        // Perform an async task to show te data.
        screen.new OptionsLoadTask().execute();
      }

    // If there is no internet.
    } else {
      // Show an Alert dialogue explaining there is no connection.
      screen.showConnectionError();
    }
  }
}
