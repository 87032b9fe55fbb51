package com.obrenix.tools;

import com.obrenix.NavigationActivity;

/**
 * Hides the shared scroll block once its fade-out animation has run.
 */
class HideAnimationRunnable implements Runnable {
    final FotosClickListener owner;

    HideAnimationRunnable(FotosClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE, so the view keeps its layout space.
        NavigationActivity.scrollBlock.setVisibility(4);
    }
}
