/*
 * Once an animation ends, removes Schadenmeldung_Seite_Drei's popupLayout from the layout with
 * GONE and hides screenOverlay with INVISIBLE, which keeps its space. The start and repeat
 * callbacks do nothing.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class Seite3AnimationHider implements Animation.AnimationListener {

    final Schadenmeldung_Seite_Drei seite3;

    Seite3AnimationHider(Schadenmeldung_Seite_Drei seite3){
        this.seite3 = seite3;
    }

    public void onAnimationEnd(Animation animation) {
        this.seite3.popupLayout.setVisibility(View.GONE);
        this.seite3.screenOverlay.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {}

    public void onAnimationStart(Animation animation) {}
}
