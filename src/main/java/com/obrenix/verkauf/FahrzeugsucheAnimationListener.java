/*
 * Finishes closing the Fahrzeugsuche popup once its animation ends: hides it, applies the wheel
 * selection, then starts a VehicleCountTask if the network is up, otherwise shows a connection
 * error.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class FahrzeugsucheAnimationListener implements Animation.AnimationListener
{
	final Fahrzeugsuche fahrzeugsuche;
	FahrzeugsucheAnimationListener(Fahrzeugsuche f) { fahrzeugsuche = f; }

	public void onAnimationEnd(Animation arg0) 
	{ 
		fahrzeugsuche.popupLayout.setVisibility(View.INVISIBLE); 
		// This has returned before the count task is started.
		fahrzeugsuche.applyWheelSelection();

		if(fahrzeugsuche.isNetworkAvailable()) fahrzeugsuche.new VehicleCountTask().execute(); 
		else fahrzeugsuche.showConnectionError();	  
	}
	public void onAnimationRepeat(Animation arg0) {}
	public void onAnimationStart(Animation arg0) {}

}
