/*
 * Returns from the image slider when an image is tapped. It picks the goBack argument from the
 * hosting activity's launch intent.
 */
package com.obrenix.verkauf;

import android.view.View;

class DetailImageClickListener implements View.OnClickListener {
	final DetailImageFragment imageFragment;
	
	DetailImageClickListener(DetailImageFragment imageFragment) {
		this.imageFragment = imageFragment;
	}
	
	@Override
	public void onClick (View v) {
		// An extra "push" equal to "1" or "2" selects "push", and any other value or no extra
		// selects "push_transition". The host must be a Detail_ImageSlider or the casts fail.
		if (imageFragment.getActivity().getIntent().hasExtra("push") && (imageFragment.getActivity().getIntent().getStringExtra("push").equals("1") || imageFragment.getActivity().getIntent().getStringExtra("push").equals("2"))) {
			((Detail_ImageSlider)imageFragment.getActivity()).goBack("push");
		}
		else {
			((Detail_ImageSlider)imageFragment.getActivity()).goBack("push_transition");
		}
	}
}
