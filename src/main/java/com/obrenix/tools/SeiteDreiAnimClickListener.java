/*
 * Dismisses the popup on Schadenmeldung_Seite_Drei: fades out the shared scrollBlock overlay,
 * hides it 400 ms later through SeiteDreiAnimHideRunnable, and plays popupOutAnimation on
 * popupLayout.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class SeiteDreiAnimClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei owner;

    SeiteDreiAnimClickListener(Schadenmeldung_Seite_Drei owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // The overlay only turns invisible after the delay, so the fade can still be seen.
        NavigationActivity.scrollBlock.postDelayed(new SeiteDreiAnimHideRunnable(this), 400L);
        this.owner.popupLayout.startAnimation(owner.popupOutAnimation);
    }
}
