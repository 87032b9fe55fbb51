/*
 * Runs one share action chosen by index and then closes the share popup by fading out
 * NavigationActivity.scrollBlock and the popup layout.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class DetailAnimationClickListener implements View.OnClickListener {
    final Detail detail;
    final int index;

    DetailAnimationClickListener(Detail d, int i) {
        detail = d;
        index = i;
    }

    @Override
    public void onClick(View v) {
        // Index 1, 2 and 3 pick postToFacebook, showTwitterPopup and sharePostGooglePlus; any
        // other index skips sharing but still closes the popup.
        if ( index == 1 ) {
            detail.postToFacebook();
        }
        else if ( index == 2 ) {
            detail.showTwitterPopup();
        }
        else if ( index == 3 ) {
            detail.sharePostGooglePlus();
        }
        else {

        }

        // The fade-out runs on every path, so the overlay is hidden whether or not a share action
        // was chosen.
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);;
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        detail.popupLayout.startAnimation(detail.fadeOutAnimation);
    }
}
