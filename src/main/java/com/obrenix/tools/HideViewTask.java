/*
 * Delayed task posted by FotoPickClick that makes the shared NavigationActivity.scrollBlock
 * invisible once its fade-out has started.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideViewTask implements Runnable {

	final FotoPickClick owner;

	HideViewTask(FotoPickClick photo) {
		this.owner = photo;
	}

	@Override
	public void run() {
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
