package com.obrenix.tools;

import android.view.View;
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
        // The view is hidden but keeps its layout space.
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
