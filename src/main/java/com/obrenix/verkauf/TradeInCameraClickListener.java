/*
 * Click listener that fades out the shared scroll overlay, animates the pick button, records the
 * chosen photo slot and launches the camera for a result.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

 class TradeInCameraClickListener implements View.OnClickListener {
    final Inzahlungnahme tradeIn;
    final int slotIndex;

    TradeInCameraClickListener(Inzahlungnahme tradeIn, int slotIndex) {
        this.tradeIn = tradeIn;
        this.slotIndex = slotIndex;
    }

	public void onClick(View v) {
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// The overlay is hidden by a runnable posted 400 ms later, leaving the fade-out time to
		// play.
		NavigationActivity.scrollBlock.postDelayed(new HideOverlayRunnable2(this), 400);
		tradeIn.pickButton.startAnimation(tradeIn.slotAnimation);
		tradeIn.pickMode = 1;
		Inzahlungnahme.currentPhotoSlot = slotIndex;
		NavigationActivity.navLaunched=0;
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE"); 
		// The slot index is kept in the static currentPhotoSlot and also serves as the request
		// code.
		tradeIn.startActivityForResult(intent, Inzahlungnahme.currentPhotoSlot);		
		tradeIn.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
	}
}
