/*
 * Dialog button handler that resets the stored PP values and starts PPStandort. It zeroes four
 * time values in "myPrefs", sets "edittext" to "---" and clears three static saved markers on
 * other classes. It then marks the navigation launch and opens the new activity with a slide-left
 * animation.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDialogResetListener implements DialogInterface.OnClickListener {

	final PPAssistentNewSpotListener listener;
	
	PPDialogResetListener(PPAssistentNewSpotListener newSpotListener) {
		listener = newSpotListener;
		}
	
	public void onClick(DialogInterface dialog, int which) {

		// Reset PP-Assistent
			SharedPreferences prefs = listener.ppAssistent.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor e = prefs.edit();
				e.putInt("ppmin", 0);
				e.putInt("ppstd", 0);
				e.putInt("pprestmin", 0);
				e.putInt("ppreststd", 0);
				e.putString("edittext", "---");
			
			// commit writes synchronously and returns only once the values are stored, so the
			// reset is complete before the next activity is started.
			e.commit();
			
			PPDetailEinstellen.photoSaved = 0;
			PPDetail_Text.textSaved = 0;
			PPDetail_Parkzeit.photoSaved = 0;
			
		// Intent on neuen Standort (Step1)

		Intent intent = new Intent(listener.ppAssistent.getApplicationContext(),com.obrenix.tools.PPStandort.class);
	  	
		// Set before startActivity, as in the other listeners, so the flag is already 1 when the
		// new activity launches.
		NavigationActivity.navLaunched = 1;
		listener.ppAssistent.startActivity(intent);
		listener.ppAssistent.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);

	}
}
