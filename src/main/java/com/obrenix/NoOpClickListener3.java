package com.obrenix;

import android.view.View;

/**
 * Click listener that consumes clicks without any effect.
 */
class NoOpClickListener3 implements View.OnClickListener {
	final ActivityHelper host;

	NoOpClickListener3(ActivityHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		// Do nothing
	}
}
