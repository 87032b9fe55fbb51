package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

class FadeOutEndListener implements Animation.AnimationListener {

    final Schadenmeldung_Zeuge_S_Eins zeuge;

    FadeOutEndListener(Schadenmeldung_Zeuge_S_Eins zeuge) {
        this.zeuge = zeuge;
    }

    public void onAnimationEnd(Animation anim) {
        // GONE also frees the popup's layout space, while blende is only made INVISIBLE and keeps
        // its space.
        zeuge.popup.setVisibility(View.GONE);
        zeuge.blende.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation anim) {
    }

    public void onAnimationStart(Animation anim) {
    }
}
