/*
 * Closes the gesp popup on click: fades out the shared NavigationActivity scroll blocker,
 * schedules HideButtonRunnable to make it invisible after 400 ms, and plays the popup's exit
 * animation.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class GespClickListener implements View.OnClickListener {
	final Schadenmeldung_Gesp gesp;

	GespClickListener(Schadenmeldung_Gesp gesp) {
		this.gesp = gesp;
	}

@Override
    public void onClick(View arg0) {

    	NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
    	NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
    	NavigationActivity.scrollBlock.postDelayed(new HideButtonRunnable(this), 400L);
    	gesp.popup.startAnimation(gesp.popupOutAnimation);
	}}
