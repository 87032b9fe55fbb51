package com.obrenix.tools;

import com.obrenix.NavigationActivity;

/**
 * Delayed task that hides the shared overlay once the fade-out has run.
 */
class ScrollAnimHideRunnable implements Runnable {
    final ImageChooserClickListener owner;

    ScrollAnimHideRunnable(ImageChooserClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE.
        NavigationActivity.scrollBlock.setVisibility(4);
    }
}
