/*
 * Posted with a delay after the fade-out; it makes the shared block view invisible while keeping
 * its layout space.
 */
package com.obrenix.service;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideViewRunnable implements Runnable
{

	final CameraClickListener owner;
	
	HideViewRunnable(CameraClickListener v)
	{
		owner = v;
	}

	@Override
	public void run() 
	{
		
		NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
	}
}
