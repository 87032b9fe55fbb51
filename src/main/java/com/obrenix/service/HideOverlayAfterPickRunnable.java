/*
 * Posted by ImagePickerClickListener 400 ms after its fade-out starts; it hides
 * NavigationActivity.scrollBlock while keeping that layer's layout space.
 */
package com.obrenix.service;

import android.view.View;
import com.obrenix.NavigationActivity;

class HideOverlayAfterPickRunnable implements Runnable {
    final ImagePickerClickListener clickListener;

    HideOverlayAfterPickRunnable(ImagePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
