package com.obrenix.service;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {
    final Reparaturanfrage activity;

    HideViewsAnimationListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The popup gives up its layout space.
        this.activity.popupLayout.setVisibility(View.GONE);
        // The blend layer keeps its space but is not drawn.
        this.activity.blende.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
