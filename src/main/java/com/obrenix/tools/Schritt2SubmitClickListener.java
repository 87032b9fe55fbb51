/*
 * The "continue" button of the damage form leaves the screen by calling the owner's goBack.
 */
package com.obrenix.tools;

import android.view.View;

/**
 ******************************************
 * Weiter-Button im Schadenformular.
 ******************************************
 */
class Schritt2SubmitClickListener implements View.OnClickListener
{
	final Schritt_2 owner;

	Schritt2SubmitClickListener(Schritt_2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		// The clicked view is not forwarded; goBack receives null.
		owner.goBack(null);
	}
}
