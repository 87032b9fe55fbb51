/*
 * Closes the detail overlay: it fades out and hides the shared NavigationActivity.scrollBlock,
 * then starts the popup's own fade-out animation.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailAnimationClickListener2 implements View.OnClickListener {
	final Detail detail;

	DetailAnimationClickListener2(Detail base) {
		detail = base;
	}

	@Override public void onClick(View v) {
		// Overlay removal
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// The block is marked INVISIBLE in the same click, while its fade is still running.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);

		detail.popupLayout.startAnimation(detail.fadeOutAnimation);
	}

}
