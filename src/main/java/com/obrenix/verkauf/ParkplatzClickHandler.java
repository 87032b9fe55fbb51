/*
 * Starts the compare-finish sequence on click: the popup slide-in begins at once, then
 * AnimationDelayedHide runs at 300 ms, AnimationDelayedShow at 500 ms and ParkingDeleteRunnable at
 * 2000 ms, all counted from the click.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.view.animation.Animation;

class ParkplatzClickHandler implements View.OnClickListener
{
    final Parkplatzliste parkplatzliste;
    final Animation spin;
    final Animation slideIn;
    final Animation slideOut;

    ParkplatzClickHandler(Parkplatzliste arg_parkplatzliste, Animation arg_spin, Animation arg_slideIn, Animation arg_slideOut)
    {
        parkplatzliste = arg_parkplatzliste;
        spin = arg_spin;
        slideIn = arg_slideIn;
        slideOut = arg_slideOut;
    }

    public void onClick(View v)
    {
        // A disabled button gets no clicks, so the sequence cannot be queued twice until it is
        // enabled again.
        parkplatzliste.compareFinishButton.setEnabled(false);
        parkplatzliste.compareFinishButton.postDelayed(new AnimationDelayedHide(this), 300);
        parkplatzliste.comparePopup.startAnimation(slideIn);
        parkplatzliste.comparePopup.postDelayed(new AnimationDelayedShow(this), 500);
        parkplatzliste.compareFinishButton.postDelayed(new ParkingDeleteRunnable(this), 2000);
    }
}
