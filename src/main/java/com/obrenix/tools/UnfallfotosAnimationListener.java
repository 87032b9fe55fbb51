/*
 * Animation listener that hides popupLayout and overlayLayout of Schadenmeldung_unfallfotos once
 * the animation it is attached to ends; start and repeat do nothing.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class UnfallfotosAnimationListener implements Animation.AnimationListener {
    final Schadenmeldung_unfallfotos unfallfotos;

    UnfallfotosAnimationListener(Schadenmeldung_unfallfotos schadenmeldung_unfallfotos) {
        this.unfallfotos = schadenmeldung_unfallfotos;
    }

    public void onAnimationEnd(Animation animation) {
        // GONE also frees the popup's layout space, while INVISIBLE keeps the overlay's space
        // reserved.
        this.unfallfotos.popupLayout.setVisibility(View.GONE);
        this.unfallfotos.overlayLayout.setVisibility(View.INVISIBLE);//Unsichtbar stellen
    }
    public void onAnimationRepeat(Animation animation) {}
    public void onAnimationStart(Animation animation) {}
}
