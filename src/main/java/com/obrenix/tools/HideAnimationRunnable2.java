package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

// wird 400 Millisekunden nach dem Start der Ausblend-Animation in PhotoCaptureClickListener ausgeführt
class HideAnimationRunnable2 implements Runnable {
    /**
     * Hides scrollBlock once its fade-out has had 400 ms to run.
     */
    final PhotoCaptureClickListener owner;

    HideAnimationRunnable2( PhotoCaptureClickListener owner ) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // setze scrollBlock auf nicht sichtbar
        NavigationActivity.scrollBlock.setVisibility( View.INVISIBLE );
    }
}
