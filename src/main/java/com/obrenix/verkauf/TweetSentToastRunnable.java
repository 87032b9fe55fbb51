/*
 * When run, shows a long toast reading "Tweet sent !" on the Detail activity's base context.
 */
package com.obrenix.verkauf;

import android.widget.Toast;

class TweetSentToastRunnable implements Runnable {
    final Detail detail;

    TweetSentToastRunnable(Detail detail2) {
        this.detail = detail2;
    }

    @Override
    public void run() {
        Toast.makeText(this.detail.getBaseContext(), "Tweet sent !", Toast.LENGTH_LONG).show();
    }
}
