/*
 * Hides the shared NavigationActivity.scrollBlock overlay; INVISIBLE rather than GONE keeps its
 * layout space, so nothing around it shifts.
 */
package com.obrenix.tools;

import android.view.View;
import com.obrenix.NavigationActivity;

class ScrollAnimHideRunnable implements Runnable {
    final ImageChooserClickListener owner;

    ScrollAnimHideRunnable(ImageChooserClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
