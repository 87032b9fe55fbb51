package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kbm.R;

// Class represents a Runnable that hides the update block and restarts the parent activity
class RestartActivityRunnable2 implements Runnable {

	final DataUpdateTask enclosedObject;

	RestartActivityRunnable2(DataUpdateTask dataUpdateTask) {
		enclosedObject = dataUpdateTask;
	}
	/**
	 * Hides the update block, then restarts the activity with its own intent to reload the data.
	 */
	public void run() {
		enclosedObject.owner.host.host.updateBlock.setVisibility(View.INVISIBLE);
		
		// Restart parent activity
		((Activity)enclosedObject.owner.host.host.context).finish();
		// The context is reused after finish(); startActivity still works on a finishing activity.
		Context context = enclosedObject.owner.host.host.context;
		((Activity)context).startActivity(((Activity)context).getIntent());
		((Activity)enclosedObject.owner.host.host.context).overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
	}

}
