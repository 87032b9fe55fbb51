/*
 * Receives "UPDATE_MY_UI_true" broadcasts that carry STD and MIN extras. It passes them as hours
 * and minutes to a RestzeitDisplayUpdater, which runs on the Restparkzeit UI thread.
 */
package com.obrenix.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RestzeitUpdateReceiver extends BroadcastReceiver {
	final Restparkzeit restparkzeit;

	RestzeitUpdateReceiver(final Restparkzeit prestparkzeit) {
		super();
		restparkzeit = prestparkzeit;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("UPDATE_MY_UI_true")) {
			// A broadcast missing either extra is ignored, so the default value 0 never reaches
			// the display.
			if (intent.hasExtra("STD") && intent.hasExtra("MIN")) {
				final int hours = intent.getIntExtra("STD", 0);
				final int minutes = intent.getIntExtra("MIN", 0);
				restparkzeit.runOnUiThread(new RestzeitDisplayUpdater(
						this, hours, minutes));
			}
		}
	}
}
