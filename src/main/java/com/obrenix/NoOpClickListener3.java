/*
 * Click listener with an empty body, so clicks on its view have no effect.
 */
package com.obrenix;

import android.view.View;

class NoOpClickListener3 implements View.OnClickListener {
	final BaseScreen host;

	NoOpClickListener3(BaseScreen host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		// Do nothing
	}
}
