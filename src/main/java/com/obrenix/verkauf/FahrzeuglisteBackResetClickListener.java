/*
 * Resets the stored back state of the vehicle list and goes to the start screen. The click writes
 * "0" for positions 2 and 3 through appData and replaces the private file back.txt with the two
 * characters "00". It then sets navLaunched and starts Startseite with a grow/shrink transition.
 */
package com.obrenix.verkauf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.obrenix.Startseite;
import com.kbm.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class FahrzeuglisteBackResetClickListener implements View.OnClickListener {
	final Fahrzeugliste fahrzeugliste;

	FahrzeuglisteBackResetClickListener(Fahrzeugliste base) {
		fahrzeugliste = base;
	}
	@Override public void onClick(View v) {
		// reset the back-state
		fahrzeugliste.appData.saveValues(new String[] { "0", "0" },
				new int[] { 2, 3 });
		// delete file containing the back-state
		File dir = fahrzeugliste.getFilesDir();
		File file = new File(dir, "back.txt");
		// The result of delete is ignored, so a missing file causes no error here.
		file.delete();
		try {
			// create new file with the reset state
			FileOutputStream fOut = fahrzeugliste.openFileOutput("back.txt",
					Context.MODE_PRIVATE);
			fOut.write(("00".getBytes()));
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Navigate to the startscreen
		Intent intent = new Intent(fahrzeugliste.getApplicationContext(),
				Startseite.class);
		NavigationActivity.navLaunched = 1;
		fahrzeugliste.startActivity(intent);
		fahrzeugliste.overridePendingTransition(R.anim.grow_from_middle,
				R.anim.shrink_to_middle);
	}
}
