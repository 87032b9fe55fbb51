package com.obrenix;

import android.view.View;
import android.app.Activity;

import com.kbm.R;

class RestartActivityRunnable implements Runnable {
  RestartActivityRunnable(UpdateProgressTask task) {
    this.task = task;
  }

  public void run() {
    // The activity is finished and then restarted with its own
    // intent so it reloads the updated data.
    this.task.host.updateTask.hostActivity.updateBlock.setVisibility(View.INVISIBLE);
    this.task.host.updateTask.hostActivity.finish();
    Activity activity = this.task.host.updateTask.hostActivity;
    activity.startActivity(activity.getIntent());
    this.task.host.updateTask.hostActivity.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
  }

  final UpdateProgressTask task;
}
