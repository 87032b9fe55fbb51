/*
 * Deferred navigation step. When run, it opens the Detail screen from the listener's owner
 * activity, sets navLaunched and plays a slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Runnable that launches the Detail activity.
 */
class AgStartDetailRunnable implements Runnable {

    final ParkplatzClickListener listener;

    AgStartDetailRunnable(ParkplatzClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent callActivity = new Intent(listener.owner, Detail.class);
        // If Detail is already in the task, the activities above it are finished instead of a
        // second copy being stacked.
        callActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NavigationActivity.navLaunched = 1;
        listener.owner.startActivity(callActivity);
        listener.owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
