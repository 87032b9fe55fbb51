/*
 * Click listener that fades out the shared scroll overlay, animates the pick button, records the
 * chosen photo slot and opens a picker for an existing image, expecting a result.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;

class TradeInImagePickClickListener implements View.OnClickListener {
    final Inzahlungnahme tradeIn;
    final int slotIndex;

    TradeInImagePickClickListener(Inzahlungnahme tradeIn, int slotIndex) {
        this.tradeIn = tradeIn;
        this.slotIndex = slotIndex;
    }

	public void onClick(View v) {
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// The overlay is hidden by a runnable posted 400 ms later, leaving the fade-out time to
		// play.
		NavigationActivity.scrollBlock.postDelayed(new HideOverlayRunnable(this), 400);
		tradeIn.pickButton.startAnimation(tradeIn.slotAnimation);
		tradeIn.pickMode = 1;
		// Let the user pick an existing image from the gallery
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Any image type may be chosen; CATEGORY_OPENABLE limits results to content that can be
		// opened as a stream.
		intent.addCategory(Intent.CATEGORY_OPENABLE);			
		Inzahlungnahme.currentPhotoSlot = slotIndex;
		// The slot index is kept in the static currentPhotoSlot and also serves as the request
		// code.
		tradeIn.startActivityForResult(intent, Inzahlungnahme.currentPhotoSlot); 
	}
}
