/*
 * Animation listener that, when its animation ends, writes Servicetermin's locationCode and
 * serviceCode into their text views and removes the container from layout with GONE; start and
 * repeat events are ignored.
 */
package com.obrenix.service;

import android.view.animation.Animation;
import android.widget.LinearLayout;

class WheelHideAnimationListener implements Animation.AnimationListener {

    final Servicetermin terminScreen;
    final LinearLayout container;

    WheelHideAnimationListener(Servicetermin termin, LinearLayout view) {
        terminScreen = termin;
        container = view;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // Because the texts are set only at the end, the fields keep their old values while the
        // container animates away.
        terminScreen.locationView.setText(terminScreen.locationCode);
        terminScreen.serviceView.setText(terminScreen.serviceCode);
        container.setVisibility(LinearLayout.GONE);
    }

    public void onAnimationRepeat(Animation animation) {

    }

}
