/*
 * Runs 400 ms after ZeugeAnimateClickListener starts the fade and makes the shared scrollBlock
 * invisible, so it stays hidden once the fade has played.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideLayoutAfterAnimTask implements Runnable {

    final ZeugeAnimateClickListener clickHandler;

    HideLayoutAfterAnimTask(ZeugeAnimateClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
