package com.obrenix.tools;

import com.obrenix.NavigationActivity;

/**
 * Delayed task that hides the shared overlay once its fade-out has run.
 */
class DetailAnimHideRunnable implements Runnable {
    final DetailEinstellenAnimClickListener owner;

    DetailAnimHideRunnable(DetailEinstellenAnimClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
        NavigationActivity.scrollBlock.setVisibility(4);
    }
}
