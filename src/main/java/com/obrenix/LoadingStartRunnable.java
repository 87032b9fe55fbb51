/*
 * Starts the update when the network is up: both bars are shown, a LoadingProgressTask runs and
 * any queued startupRunnable is removed from the handler. Offline, it shows the update-check title
 * with only the retry bar and posts startupRunnable again after 2 seconds.
 */
package com.obrenix;

import android.os.Handler;
import android.view.View;

import com.kbm.R;

class LoadingStartRunnable implements Runnable {

  final Loading loading;

  LoadingStartRunnable(Loading paramLoading) {
    this.loading = paramLoading;
  }

  @Override
  public void run() {
    if (this.loading.isNetworkConnected()) {
      this.loading.progressBar.setMax(100);
      this.loading.progressBar.setVisibility(View.VISIBLE);
      this.loading.retryProgressBar.setVisibility(View.VISIBLE);
      new LoadingProgressTask(this, this.loading.currentActivity,
          this.loading.globalData).execute(new Void[0]);
      Handler handler = this.loading.handler;
      // With no handler, neither the removal nor the retry takes place.
      if (handler != null)
        handler.removeCallbacks(this.loading.startupRunnable);
    } else {
      this.loading.titleView.setText(this.loading.getString(R.string.loading_update_pruefung));
      this.loading.retryProgressBar.setVisibility(View.VISIBLE);
      this.loading.progressBar.setVisibility(View.INVISIBLE);
      Handler handler = this.loading.handler;
      if (handler != null)
        handler.postDelayed(this.loading.startupRunnable, 2000L);
    }
  }
}
