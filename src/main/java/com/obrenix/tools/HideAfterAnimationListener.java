/*
 * Animation listener that, once the animation ends, removes popup2 from the layout and hides
 * blende2 on the PPDetailEinstellen it was built with; start and repeat events are ignored.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
    final PPDetailEinstellen owner;

    HideAfterAnimationListener(PPDetailEinstellen einstellen) {
        this.owner = einstellen;
    }

    public void onAnimationEnd(Animation animation) {
        owner.popup2.setVisibility(View.GONE);
        owner.blende2.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
