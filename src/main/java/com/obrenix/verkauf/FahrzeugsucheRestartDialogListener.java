/*
 * Asks in an AlertDialog whether to start a new Fahrzeugsuche; "Ja" is handled by
 * NeueSucheDialogListener with the activity, "Nein" by NeueSucheDialogNoOpListener.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class FahrzeugsucheRestartDialogListener implements View.OnClickListener
{
	final Fahrzeugsuche fahrzeugsuche;
	FahrzeugsucheRestartDialogListener(Fahrzeugsuche f) { fahrzeugsuche = f; }

	public void onClick(View view)
	{				
		// The activity is the dialog's context, since a dialog needs a context that owns a window.
		AlertDialog alertDialog = new AlertDialog.Builder(fahrzeugsuche).create();
		alertDialog.setTitle("Fahrzeugsuche");
		alertDialog.setMessage("Wollen Sie eine neue Fahrzeugsuche starten?");
		alertDialog.setButton("Nein", new NeueSucheDialogNoOpListener(this));
		alertDialog.setButton2("Ja",  new NeueSucheDialogListener(fahrzeugsuche));       
       	alertDialog.setIcon(R.drawable.mylauncher);
	    alertDialog.show();   	
	} 
}
