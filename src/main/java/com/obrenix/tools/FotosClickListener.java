/*
 * On click, fades out the shared NavigationActivity.scrollBlock and has HideAnimationRunnable hide
 * it 400 ms later. At the same time it plays the screen's hide animation on the popup layout.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class FotosClickListener implements View.OnClickListener {
    final Schadenmeldung_unfallfotos screen;

    FotosClickListener(Schadenmeldung_unfallfotos screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideAnimationRunnable(this), 400);
        this.screen.popupLayout.startAnimation(this.screen.hideAnimation);
    }
}
