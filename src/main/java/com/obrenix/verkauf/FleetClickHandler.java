/*
 * Click listener for the comparison finish button that runs a timed close sequence, posting each
 * step with a delay so the animations play before FleetCleanupTask tears the popup down.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class FleetClickHandler implements View.OnClickListener {
    final Fahrzeugliste fahrzeugliste;
    final Animation firstAnimation;
    final Animation secondAnimation;
    final Animation thirdAnimation;

    FleetClickHandler(Fahrzeugliste fahrzeugliste, Animation first, Animation second, Animation third) {
        this.fahrzeugliste = fahrzeugliste;
        this.firstAnimation = first;
        this.secondAnimation = second;
        this.thirdAnimation = third;
    }

    @Override
    public void onClick(View view) {
        // Disabling the button first stops further taps from scheduling the sequence again while
        // it runs.
        this.fahrzeugliste.compareFinishButton.setEnabled(false);
        // Timeline after a tap: second animation at 0 ms, AnimateHideRunnable at 300 ms, third
        // animation at 500 ms, cleanup at 2000 ms.
        this.fahrzeugliste.compareFinishButton.postDelayed(new AnimateHideRunnable(this), 300);
        this.fahrzeugliste.comparePopupLayout.startAnimation(this.secondAnimation);
        this.fahrzeugliste.comparePopupLayout.postDelayed(new FleetStartAnimationTask(this), 500);
        this.fahrzeugliste.compareFinishButton.postDelayed(new FleetCleanupTask(this), 2000);
    }
}
