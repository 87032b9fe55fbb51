/*
 * On click, fades out the shared scroll block and hides it after 400 ms, and starts the owner's
 * popup hide animation. It then launches the camera, using this listener's index as the request
 * code.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PhotoCaptureClickListener implements View.OnClickListener {
    final Schadenmeldung_unfallfotos owner;
    /**
     * Tells the photo slots apart: this value comes back to the owner's onActivityResult as
     * requestCode.
     */
    final int index;

    PhotoCaptureClickListener( Schadenmeldung_unfallfotos owner, int index ) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // blende scrollBlock aus
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // The 400 ms delay lets the fade-out play before the view is set invisible.
        NavigationActivity.scrollBlock.postDelayed(new HideAnimationRunnable2(this), 400);

        // Blende Popup aus
        owner.popupLayout.startAnimation(owner.hideAnimation);

        // index dient als Identifikationswert für startActivityForResult
        owner.photoIndex = index;

        // Standard-Intent, um ein Bild aufzunehmen
        Intent imageIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // startActivityForResult - startet den Intent mit einem Identifikationswert
        owner.startActivityForResult(imageIntent, owner.photoIndex);
        owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
