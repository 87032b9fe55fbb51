/*
 * Runs 400 ms after GespSaveClickListener starts the fade and makes the shared scrollBlock
 * invisible, so it stays hidden afterwards.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideLayoutTask implements Runnable {

    final GespSaveClickListener clickHandler;

    HideLayoutTask(GespSaveClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
