/*
 * Click handler for one hotline row. It shows a Ja/Nein AlertDialog that asks whether to call
 * extraNumbers[index]. Ja goes to HotlineCallConfirmListener, which dials, and Nein goes to
 * HotlineCancelListener.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.kbm.R;

class HotlineItemClickListener implements OnClickListener {

	HotlineListPopulateRunnable host;
	/**
	 * Row position from the populate loop; it picks the number both in the message and for the
	 * call.
	 */
	int index;
	ImageView icon;
	
	HotlineItemClickListener ( HotlineListPopulateRunnable _host, int _index, ImageView _icon ) {
		host = _host;
		index = _index;
		icon = _icon;
	}
	
	@Override
	public void onClick ( View v ) {
		AlertDialog alert = new AlertDialog.Builder ( host.activity ).create();
		alert.setTitle ( "24h-Termin" );
		alert.setMessage ( "Wollen Sie wirklich unsere Servicerufnummer (" + host.activity.extraNumbers [ index ] + ") anrufen?" );
		
		alert.setButton ( "Ja", new HotlineCallConfirmListener ( this ) );
		alert.setButton2 ( "Nein", new HotlineCancelListener ( this ) );
		alert.setIcon ( R.drawable.mylauncher );
		alert.show();
	}
}
