/*
 * Routes the detail screen's share button to one of two popups, depending on whether the Google+
 * client is connected, after filling that popup's name label and the posting text.
 */
package com.obrenix.verkauf;

import android.view.View;

class DetailShareClickListener implements View.OnClickListener {
	final Detail detail;

	DetailShareClickListener(Detail detail) {
		this.detail = detail;
	}// DetailShareClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View view) {
		if (detail.googlePlusClient.isConnected()) {
			detail.popupNameText.setText("Google+");
			detail.postenText.setText("Posten");
			detail.showPopup1(3);
		} else {
			/** not connected to Google+ */
			detail.popupName2Text.setText("Google+");
			detail.postenText.setText("Posten");
			detail.showPopup2(3);
		}// if
	}// onClick
}// DetailShareClickListener
