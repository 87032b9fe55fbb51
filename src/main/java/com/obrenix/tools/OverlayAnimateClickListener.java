/*
 * On click, fades out the shared scrollBlock, hides it after 400 ms through HideOverlayTask2, and
 * plays hidePopup2Anim on popup2 of PPDetailEinstellen.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class OverlayAnimateClickListener implements android.view.View.OnClickListener {

    final PPDetailEinstellen detail;

    OverlayAnimateClickListener(PPDetailEinstellen detail) {
        this.detail = detail;
    }

    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideOverlayTask2(this), 400);
        detail.popup2.startAnimation(detail.hidePopup2Anim);
    }
}
