/*
 * Click listener that fades out the shared scrollBlock, posts a WheelResetRunnable on it to run
 * 400 ms later, and starts the owner's blendOutAnimation on its popup.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class ParkuhrClickListener implements View.OnClickListener {  
    final Parkuhr owner;		

    ParkuhrClickListener(Parkuhr parkuhr) {
        this.owner = parkuhr;
    }

    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new WheelResetRunnable(this), 400);
        owner.popup.startAnimation(owner.blendOutAnimation);		
    }
}
