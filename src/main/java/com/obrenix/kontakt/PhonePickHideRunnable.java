/*
 * Hides the shared scrollBlock once PickPhoneContact's 400 ms delay has let its fade-out run. It
 * keeps no state.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * Handler to delay hiding of the scrollBlock
 * 
 */
class PhonePickHideRunnable implements Runnable {
	
	final PickPhoneContact owner;
	
	PhonePickHideRunnable(PickPhoneContact owner) {
		this.owner = owner;
	}
	
	public void run() {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
