/*
 * Opens the full-screen image slider when a detail thumbnail is tapped. The tapped position is
 * stored as vehicle data entry 6 before the slider starts, a push origin of "1" or "2" is
 * forwarded as "2", and the detail screen's orientation listener is disabled.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImageSliderItemClickListener implements
		AdapterView.OnItemClickListener {
	final Detail.LoadImagesTask detailItemHolder;

	ImageSliderItemClickListener(
			Detail.LoadImagesTask detailItemHolder) {
		this.detailItemHolder = detailItemHolder;
	}

	@Override
	public void onItemClick(AdapterView<?> root, View view, int position,
			long resource) {

		Intent intent = new Intent(detailItemHolder.detail.getApplicationContext(),
				Detail_ImageSlider.class);

		// Position 2, the third image, is stored as the string "2".
		detailItemHolder.detail.appData.setFzgDaten(
				new String[] { ("" + position) },
				new int[] { 6 });

		if (detailItemHolder.detail.getIntent().hasExtra("push")
				&& (detailItemHolder.detail.getIntent().getStringExtra("push")
				.equals("1") || detailItemHolder.detail.getIntent().getStringExtra(
				"push").equals("2"))) {
			intent.putExtra("push", "2");
		}

		detailItemHolder.detail.orientationListener.disable();

		detailItemHolder.detail.startActivity(intent);
	}
}
