/*
 * Click handler that lets the user pick an image for the accident photos screen. It fades out the
 * shared scrollBlock overlay and hides it 400 ms later through HideViewTask. It also animates the
 * popup away and stores "1" in appData slot 3. It then records its requestCode as photoIndex and
 * launches the system content picker, so the result can be matched to the photo slot.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;

class FotoPickClick implements View.OnClickListener {
	final Schadenmeldung_unfallfotos screen;
	/**
	 * Identifies the photo slot: a listener built with 2 sets photoIndex to 2, and its result
	 * returns under code 2.
	 */
	final int requestCode;

	FotoPickClick(Schadenmeldung_unfallfotos screen, int requestCode) {
		this.screen = screen;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View v) {
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.postDelayed(new HideViewTask(this), 400);
		screen.popupLayout.startAnimation(screen.hideAnimation);
		screen.appData.storeValues(new String[] { "1" }, new int[] { 3 });
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		screen.photoIndex = requestCode;
		screen.startActivityForResult(intent, requestCode);
	}
}
