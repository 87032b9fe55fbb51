/*
 * Starts closing the trade-in popup: the scrollBlock overlay fades out, a HideLoadingRunnable is
 * posted 400 ms later, and popupLayout3 plays the popupZoom animation.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class TradeInClickListener implements View.OnClickListener {
    final Inzahlungnahme tradeIn;

    TradeInClickListener(Inzahlungnahme inzahlungnahme) {
        this.tradeIn = inzahlungnahme;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideLoadingRunnable(this),
                (long) 400);
        this.tradeIn.popupLayout3.startAnimation(this.tradeIn.popupZoom);
    }
}
