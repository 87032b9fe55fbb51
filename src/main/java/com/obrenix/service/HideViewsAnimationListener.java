package com.obrenix.service;

import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {
    final Reparaturanfrage activity;

    HideViewsAnimationListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is GONE, so the popup gives up its layout space.
        this.activity.popupLayout.setVisibility(8);
        // 4 is INVISIBLE: the blend layer keeps its space but is not drawn.
        this.activity.blende.setVisibility(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
