/*
 * Starts one of three Detail login flows, chosen by step, then closes the login popup by fading
 * out the shared scrollBlock and the popup layout.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailStepClickListener implements View.OnClickListener
{
	final Detail detail;
	/**
	 * 1 selects loginFacebook, 2 startRequestTokenActivity and 3 startGooglePlusLogin; any other
	 * value starts no login but still closes the popup.
	 */
	final int step;

	DetailStepClickListener(Detail d,int s) { detail = d; step = s; }

	public void onClick(View view)
	{
				if(step == 1) detail.loginFacebook();
				else if(step == 2) detail.startRequestTokenActivity();
				else if(step == 3) detail.startGooglePlusLogin();
				
								
				NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
				NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
				NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE); 			

				detail.popup2Layout.startAnimation(detail.fadeOutAnimation2);	
	} 
}
