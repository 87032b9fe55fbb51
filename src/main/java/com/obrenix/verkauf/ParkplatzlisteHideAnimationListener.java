package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

/**
 * Implements AnimationListener interface for the menu hide animation.
 * After the animation ends, hides the menu layout from view.
 */
class ParkplatzlisteHideAnimationListener implements Animation.AnimationListener {

    final Parkplatzliste parkplatzliste;

    ParkplatzlisteHideAnimationListener(Parkplatzliste parkplatzliste) {
        this.parkplatzliste = parkplatzliste;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE is set only once the hide animation ends, so the menu stays visible for the whole
        // slide-out.
        parkplatzliste.menuLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
