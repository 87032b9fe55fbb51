package com.obrenix.verkauf;

import android.view.View;

class AnimationDelayedHide implements Runnable {
    final ParkplatzClickHandler handler;

    AnimationDelayedHide(ParkplatzClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // The footer is hidden right away, so the animation plays on an invisible view.
        this.handler.activity.compareFooter.startAnimation(this.handler.footerAnimation);
        this.handler.activity.compareFooter.setVisibility(View.INVISIBLE);
    }
}
