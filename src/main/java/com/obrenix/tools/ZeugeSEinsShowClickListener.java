package com.obrenix.tools;

import android.view.View;

/**
 ******************************************
 * Blendet den Navigationshintergrund ein und fährt fort
 ******************************************
 */
class ZeugeSEinsShowClickListener implements View.OnClickListener
{
	/**
	 * Screen whose navigation background is shown before proceeding.
	 */
	final Schadenmeldung_Zeuge_S_Eins owner;

	ZeugeSEinsShowClickListener(Schadenmeldung_Zeuge_S_Eins owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// The background becomes visible before toggleNavigation() runs, so it is already shown during the
		// next step.
		owner.navigationBackground.setVisibility(View.VISIBLE);
		owner.toggleNavigation();
	}
}
