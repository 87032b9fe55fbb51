/*
 * Advances the detail screen to the next vehicle id. It deletes the current images, increments
 * position, stores the new entry in appData, then finishes this activity and starts a fresh Detail
 * with a short fade.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;

class NextDetailPageClickListener implements View.OnClickListener {
	final Detail detailScreen;
	NextDetailPageClickListener (Detail detailScreen) {
		this.detailScreen = detailScreen;
	}
	
	@Override
	public void onClick (View v) {
		// With ids of length 5, positions 0 to 3 advance; position 4, the last, does nothing.
		if (detailScreen.position < detailScreen.ids.length-1) {
			detailScreen.weiterButton.clearColorFilter();
			detailScreen.orientationListener.disable();
			detailScreen.removeCurrentFromStack();
			// imageCount must parse as an integer. It gives how many detail_img_N.jpg files,
			// numbered from 1, are removed.
			for (int u=1; u<=Integer.valueOf(detailScreen.imageCount); u++) {
				(new File(detailScreen.getFilesDir(), "detail_img_"+u+".jpg")).delete();
			}
			detailScreen.position++;
			
			// The already incremented position serves as the id index and, as a string, as the
			// second entry.
			detailScreen.appData.setFzgDaten(new String[]{detailScreen.ids[detailScreen.position], detailScreen.position+"", "0", "0"}, new int[]{0, 2, 6, 1});
			detailScreen.finish();
			Intent intent = new Intent(detailScreen.getApplicationContext(), Detail.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			NavigationActivity.navLaunched=1;
			detailScreen.orientationListener.disable();
			detailScreen.startActivity(intent);
			detailScreen.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
		}
	}
}
