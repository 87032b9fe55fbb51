/*
 * Click handler that leaves the impressum_von_einstellung screen by calling its goBack with a null
 * argument.
 */
package com.obrenix;

import android.view.View;

class ImpressumClickListener2 implements View.OnClickListener {
	final impressum_von_einstellung imprintScreen;

	ImpressumClickListener2(impressum_von_einstellung imprintScreen) {
		this.imprintScreen = imprintScreen;
	}

	@Override
	public void onClick(View view) {

		imprintScreen.goBack(null);
	}
}
