/*
 * Deletes the detail screen's stored images, resets two vehicle data entries and leaves the detail
 * screen through goBack.
 */
package com.obrenix.verkauf;

import android.view.View;

import java.io.File;

class DeleteDetailImagesListener implements View.OnClickListener {
	final Detail detail;

	DeleteDetailImagesListener(Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// With imageCount 3 this removes detail_img_1.jpg to detail_img_3.jpg from app storage; a
		// missing file only makes delete return false, which is ignored.
		for (int k = 1; k <= Integer
				.valueOf(detail.imageCount); k++) {
			File file = new File(detail.getFilesDir(), "detail_img_" + k + ".jpg");
			file.delete();
		}
		detail.appData.setFzgDaten(
				new String[] { "0", "0" },
				new int[] { 6, 1 });

		detail.orientationListener.disable();

		detail.goBack(null);
	}

}
