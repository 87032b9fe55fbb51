/*
 * Empty dialog click handler: it keeps the ParkuhrStartListener but does nothing with it or with
 * the pressed button.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class ParkuhrDialogDismissListener implements DialogInterface.OnClickListener{

	final ParkuhrStartListener listener;
	
	ParkuhrDialogDismissListener(ParkuhrStartListener startListener) {
		listener = startListener;
	}
		
		public void onClick(DialogInterface dialog, int which) {
			
		}
}
