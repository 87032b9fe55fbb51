package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Saves the four yes/no flags of page one and opens page two; the next page can read them back
 * from the same preferences file.
 */
class SchadenSeiteEinsNextListener implements View.OnClickListener {

	final Schadenmeldung_Seite_Eins activity;
	
	SchadenSeiteEinsNextListener(Schadenmeldung_Seite_Eins eins) {
		activity = eins;
	}
	
	public void onClick(View view) {
		
		// 1. Speichern des Inhalts im Shared Preferences; prefs
		
		// a.  Deklaration von prefs
		SharedPreferences prefs = activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);	
		
		// b.  Bearbeiten von prefs
		SharedPreferences.Editor editor = prefs.edit();

		// ba. Hinzufügen der Inhalte
    		editor.putInt("paintpolizei", activity.policeFlag);
    		// Each flag is stored as the int the segment listeners set, 1 for yes and 0 for no.
    		editor.putInt("paintpersonen", activity.personsFlag);
    		editor.putInt("paintunfallgegner", activity.opponentFlag);
    		editor.putInt("paintzeigen", activity.witnessFlag); 
    		
    		// bb. Übernehmen der Inhalte
    		editor.commit();
    		
    	// c. Weitersprung auf Seite_2
    		Intent intent = new Intent(activity.getApplicationContext(),com.obrenix.tools.Schadenmeldung_Seite_Zwei.class);

		// ca. (Verfälschen der Navigationsleiste)
			NavigationActivity.navLaunched = 1;
			
		// cb. (Seitenwechsel)
    		activity.startActivity(intent);
			// Must follow startActivity to override the transition of that launch.
			activity.overridePendingTransition(R.anim.slide_left,R.anim.push_left_out);
		
    	}
}
