/*
 * Removes the Fahrzeugliste popup from layout when run, reaching it through the
 * FahrzeuglisteCompareClickListener it was built with.
 */
package com.obrenix.verkauf;

import android.view.View;

class HideViewRunnable2 implements Runnable
{
	final FahrzeuglisteCompareClickListener hideTarget;

	HideViewRunnable2(FahrzeuglisteCompareClickListener listener) { hideTarget = listener; }
	   
    public void run()
    {
    	// GONE also frees the space the popup took up in the layout.
    	hideTarget.fahrzeugliste.popupLayout.setVisibility(View.GONE);
    }	
}
