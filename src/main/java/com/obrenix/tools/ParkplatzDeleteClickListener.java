/*
 * Asks for confirmation before a parking spot is deleted. A click shows a dialog on the PPAnzeigen
 * screen whose Ja button goes to ParkplatzCancelDialogListener and whose Abbrechen button goes to
 * DialogCancelListener; both listeners receive this object.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class ParkplatzDeleteClickListener implements View.OnClickListener {
	final PPAnzeigen screen;

	ParkplatzDeleteClickListener(PPAnzeigen p) {
		screen = p;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(screen);
		dlgAlert.setTitle("Parkuhr");
		dlgAlert.setMessage("Wollen Sie diesen Parkplatz l\u00f6schen?");
		dlgAlert.setPositiveButton("Ja", new ParkplatzCancelDialogListener(this));
		dlgAlert.setNegativeButton("Abbrechen", new DialogCancelListener(this));
		dlgAlert.setIcon(R.drawable.mylauncher);
		dlgAlert.show();
	}
}
