/*
 * Dismisses the PPDetailEinstellen popup: it fades out the shared NavigationActivity.scrollBlock
 * overlay, hides it 400 ms later through DetailAnimHideRunnable, and plays the owner's
 * hidePopupAnim on the popup.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailEinstellenAnimClickListener implements View.OnClickListener {
    final PPDetailEinstellen owner;

    DetailEinstellenAnimClickListener(PPDetailEinstellen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // Hiding waits for the delay so the fade-out is still seen first.
        NavigationActivity.scrollBlock.postDelayed(new DetailAnimHideRunnable(this), 400L);
        this.owner.popup.startAnimation(owner.hidePopupAnim);
    }
}
