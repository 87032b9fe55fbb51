/*
 * Takes the place typed into the input dialog's text field, stores it on the Wetter screen and
 * starts a weather lookup if the screen allows a search.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 ******************************************
 * Startet eine Suchanfrage mit dem in das DialogInput-Textfeld eingetragenen Wert
 ******************************************
 */
class WetterInputDialogListener implements DialogInterface.OnClickListener
{
	final Wetter owner;
	final EditText inputText;

	WetterInputDialogListener(Wetter owner, EditText inputText)
	{
		this.owner = owner;
		this.inputText = inputText;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton)
	{
		// Stored even when canSearch() is false, so the entered text is kept either way.
		owner.lastLocation = inputText.getText().toString();
		if (owner.canSearch())
		{
			// WeatherTask is an inner class, so a new task bound to this Wetter instance is
			// created for each confirmed input.
			owner.new WeatherTask().execute();
		}
	}
}
