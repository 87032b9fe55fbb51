package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

/**
 * Asks for confirmation before dialling the police number.
 */
class PoliceClickListener implements View.OnClickListener{
	
	final Wichtige_Rufnummer screen;
	
	PoliceClickListener(Wichtige_Rufnummer v){
		
		this.screen =	v;
	}
	
	
	@Override
	public void onClick(View v){
		
		// create a dialog to ask if they are sure they want to call the police
		final AlertDialog dialog = new AlertDialog.Builder(screen).create();
		
		// Set the title and message for what it is asking
		dialog.setTitle("Polizei");
		dialog.setMessage("Wollen Sie wirklich die Polizei(110) anrufen?");
		
		// connect to buttons
		dialog.setButton("Ja", (new CallPoliceListener(this)) );
		dialog.setButton2("Nein", (new PoliceCancelDialogListener(this)));
		
		// set icon image
		dialog.setIcon(R.drawable.mylauncher);
		
		//finally show the dialog so they can see what you need them to answer
		dialog.show();
	}
}
