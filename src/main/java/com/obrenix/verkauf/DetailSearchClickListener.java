package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.kbm.R;

/**
 * Starts the trim line search only when a brand is chosen and the device is online.
 */
class DetailSearchClickListener implements View.OnClickListener {
	final Fahrzeugsuche fahrzeugsuche;

	DetailSearchClickListener(Fahrzeugsuche fahrzeugsuche) {
		this.fahrzeugsuche = fahrzeugsuche;
	}// DetailSearchClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		/** check network connection */
		if (fahrzeugsuche.isNetworkAvailable()) {
			/**
			 * -------------------------------------- network connection is ok, so ...
			 * -------------------------------------- determine if brand selection has been made,
			 * -------------------------------------- else prompt user to make selection
			 */
			if (fahrzeugsuche.appData.getLabels()[24].equals(
					fahrzeugsuche.getString(R.string.spinner_alle))
					) {
				/** show alert dialog informing user they need to choose a brand */
				AlertDialog alertDialog = new AlertDialog.Builder(fahrzeugsuche).create();
				alertDialog.setTitle(fahrzeugsuche.getString(R.string.fahrzeugsuche_detailsuche));
				alertDialog.setMessage(
						fahrzeugsuche.getString(R.string.fahrzeugsuche_keine_marke_gewaehlt)
				);
				// The dialog button only closes it; the user then picks a brand.
				DialogInterface.OnClickListener emptyDialogClickListener =
						new DetailSearchDialogListener(this);
				alertDialog.setButton(
						fahrzeugsuche.getString(R.string.fahrzeugsuche_ok),
						emptyDialogClickListener
				);
				alertDialog.setIcon(R.drawable.mylauncher);
				alertDialog.show();
			} else {
				// one of the brands is selected, apply trimTypeFilter and run task
				String[] optionsTrim = {fahrzeugsuche.getString(R.string.spinner_alle)};
				// Resets the trim filter to the one "all" option with filter type 21.
				int[] trimTypeFilter = {21};
				fahrzeugsuche.appData.setFilterValues(optionsTrim, trimTypeFilter);

				int[] selectionIndexTrim = {0};
				// The selection index starts at 0, the "all" entry, stored under slot 18.
				int[] selectionsTrim = {18};
				fahrzeugsuche.appData.setFilterIndices(selectionIndexTrim, selectionsTrim);

				// Filter key and heading are set before the task starts so it loads the trim list.
				fahrzeugsuche.appData.setFilter("Ausstattungslinie");
				fahrzeugsuche.ueberschriftText.setText("Ausstattungslinie");
				fahrzeugsuche.spinnerSingle.setVisibility(View.VISIBLE);
				fahrzeugsuche.spinnerMulti.setVisibility(View.GONE);

				// hide mwst row
				fahrzeugsuche.mwstRow.setVisibility(View.INVISIBLE);

				/** run LoadTrimTask asynchronous off the UI thread */
				Fahrzeugsuche.MasterDataLoadTask task = fahrzeugsuche.new MasterDataLoadTask();
				// A new task is made per click because an AsyncTask runs only once.
				task.execute();
			}//if
		} else {
			/**
			 * -------------------------------------- network connection not available, so ...
			 * -------------------------------------- show popup dialog
			 */
			fahrzeugsuche.showConnectionError();
		}// else no network connection
	}// onClick
}// DetailSearchClickListener
