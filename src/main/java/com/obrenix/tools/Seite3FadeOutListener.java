/*
 * After its animation ends, removes popupLayout2 from the layout with GONE and makes
 * screenOverlay2 INVISIBLE. It does for the second popup and overlay what Seite3AnimationHider
 * does for the first.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class Seite3FadeOutListener implements Animation.AnimationListener {

    final Schadenmeldung_Seite_Drei seite3;

    Seite3FadeOutListener(Schadenmeldung_Seite_Drei seite3){
        this.seite3 = seite3;
    }

    public void onAnimationEnd(Animation animation) {
        this.seite3.popupLayout2.setVisibility(View.GONE);
        this.seite3.screenOverlay2.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }
}
