/*
 * Runnable that hides the shared NavigationActivity.scrollBlock view while its space in the layout
 * is kept.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideViewRunnable implements Runnable {
    final SendMailClickListener owner;

    HideViewRunnable(SendMailClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
