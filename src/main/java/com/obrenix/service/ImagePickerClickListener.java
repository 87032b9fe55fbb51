/*
 * Opens the system picker for one image slot of Reparaturanfrage. It fades out the shared blocking
 * layer, slides the popup away and launches a GET_CONTENT request whose result comes back to the
 * activity.
 */
package com.obrenix.service;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;

class ImagePickerClickListener implements View.OnClickListener {
    final Reparaturanfrage activity;
    final int index;

    ImagePickerClickListener(Reparaturanfrage activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // Hiding waits 400 ms so the fade can play before the layer turns INVISIBLE.
        NavigationActivity.scrollBlock.postDelayed(new HideOverlayAfterPickRunnable(this), 400);
        this.activity.popupLayout.startAnimation(this.activity.animationLeisteOff);
        this.activity.unusedCounter = 1;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // The OPENABLE category limits the picker to items that can be opened as a stream.
        intent.addCategory("android.intent.category.OPENABLE");
        int i = this.index;
        // the request code doubles as the photo slot index
        this.activity.foto = i;
        // The request code must be non-negative or no result is delivered; foto is set beforehand
        // so the slot is known when the result returns.
        this.activity.startActivityForResult(intent, i);
    }
}
