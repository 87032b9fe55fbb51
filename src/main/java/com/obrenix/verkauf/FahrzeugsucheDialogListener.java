/*
 * Button listener for a dialog of the vehicle count task; its onClick is empty, so pressing the
 * button only closes the alert.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

/**
 ******************************************
 * Dialog-Button der Fahrzeugsuche ohne eigene Aktion.
 ******************************************
 */
class FahrzeugsucheDialogListener implements DialogInterface.OnClickListener
{
	final Fahrzeugsuche.VehicleCountTask owner;

	FahrzeugsucheDialogListener(Fahrzeugsuche.VehicleCountTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
