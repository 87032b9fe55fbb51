/*
 * "Ja" listener of the hotline dialog. It calls extraNumbers[host.index], the same entry the
 * dialog message showed.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

class HotlineCallConfirmListener implements OnClickListener {

	HotlineItemClickListener host;
	
	HotlineCallConfirmListener ( HotlineItemClickListener _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( DialogInterface dialog, int which ) {
		// ACTION_CALL places the call directly instead of opening the dialer, which requires the
		// CALL_PHONE permission.
		Intent intent = new Intent ( Intent.ACTION_CALL, Uri.parse ( "tel:" + host.host.activity.extraNumbers [ host.index ] ) );
		host.host.activity.startActivity ( intent );
	}
}
