/*
 * Click handler that toggles the torch on Taschenlampe, but only while flashState is 0.
 * torchPending works as an on/off switch: at 0 the click shows the on image and opens the camera,
 * and at 1 it releases the camera and shows the off image.
 */
package com.obrenix.tools;

import android.view.View;

class FlashlightToggleClick implements View.OnClickListener {

	final Taschenlampe owner;

	FlashlightToggleClick(Taschenlampe owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.flashState == 0) {
			if (owner.torchPending == 0) {
				owner.lightButton.setImageBitmap(null);
				owner.lightButton.setImageBitmap(owner.lightOnBitmap);
				owner.openCamera();
				// torchPending moves to 1, so the next click takes the release branch below.
				owner.torchPending++;
			} else if (owner.torchPending == 1) {
				owner.releaseCamera();
				owner.torchPending = 0;
				owner.lightButton.setImageBitmap(null);
				owner.lightButton.setImageBitmap(owner.lightOffBitmap);
			}
		}

	}
}
