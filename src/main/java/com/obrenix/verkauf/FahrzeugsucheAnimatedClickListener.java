/*
 * Dismisses the Fahrzeugsuche popup by running the supplied animation on popupLayout and fading
 * out and hiding both the shared scrollBlock and the screen's clickBlockLayout.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

import com.obrenix.NavigationActivity;

class FahrzeugsucheAnimatedClickListener implements View.OnClickListener
{
	final Fahrzeugsuche fahrzeugsuche; 
	/**
	 * Supplied when the listener is built, so one class can serve several close animations.
	 */
	final Animation animation;

	FahrzeugsucheAnimatedClickListener(Fahrzeugsuche f,Animation a) { fahrzeugsuche = f; animation = a; }

	public void onClick(View v) 
	{ 
		fahrzeugsuche.popupLayout.startAnimation(animation);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		fahrzeugsuche.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
		// Both views are hidden after their fades start; the running animations still play to the
		// end.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);	
		fahrzeugsuche.clickBlockLayout.setVisibility(View.INVISIBLE); }
}
