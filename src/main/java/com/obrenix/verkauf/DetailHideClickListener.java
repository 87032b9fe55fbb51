/*
 * Closes the Detail popup without choosing a login, fading out and hiding the shared scrollBlock
 * overlay and starting the popup's fade-out animation.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailHideClickListener implements View.OnClickListener
{
	final Detail detail;
	DetailHideClickListener(Detail d) { detail = d; }

	public void onClick(View view)
	{
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// It is hidden right after the fade starts; the attached animation still plays to its end.
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE); 
			
		detail.popup2Layout.startAnimation(detail.fadeOutAnimation2);	
	} 
}
