/*
 * Touch listener that always returns false and never consumes a touch, so the view's click
 * listener still fires.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the imprint's menu button; it never consumes the touch, so the click fires.
 */
class ImpressumTouchListener implements View.OnTouchListener {
    final Impressum impressum;
    ImpressumTouchListener(Impressum impressum) {
        this.impressum = impressum;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
