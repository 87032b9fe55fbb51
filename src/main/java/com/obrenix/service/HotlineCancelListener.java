/*
 * "Nein" listener of the hotline dialog. It gives the row's icon a fully transparent color filter,
 * leaving its pixels visibly unchanged.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;

class HotlineCancelListener implements OnClickListener {

	HotlineItemClickListener host;
	
	HotlineCancelListener ( HotlineItemClickListener _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( DialogInterface dialog, int which ) {
		host.icon.setColorFilter ( Color.argb ( 0, 0, 0, 0 ) );
	}
}
