/*
 * Starts a photo capture for one picture slot. It fades out the shared block view and hides it a
 * little later, closes the popup, and launches the camera with the slot index as the request code.
 */
package com.obrenix.service;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class CameraClickListener implements View.OnClickListener
{

	final Reparaturanfrage screen;
	final int index;
	
	CameraClickListener(Reparaturanfrage vb, int x)
	{
		screen = vb;
		index = x;
	}
	
	@Override
	public void onClick(View v) {
		
		NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
		NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
		// Hiding is delayed by 400 ms so the fade-out can play before HideViewRunnable makes the
		// view invisible.
		NavigationActivity.scrollBlock.postDelayed(new HideViewRunnable(this), 400);
		
		screen.popupLayout.startAnimation(screen.animationLeisteOff);
		screen.unusedCounter=1;
		
		// the photo index is used as request code to know which picture was taken
		screen.foto = index;
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        screen.startActivityForResult(cameraIntent, screen.foto);
		
        // Called right after starting the camera so the screen change uses these slide animations.
        screen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
        
        
	}
}
