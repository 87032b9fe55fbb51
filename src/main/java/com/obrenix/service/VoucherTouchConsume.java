/*
 * Touch listener that returns true for every event, consuming all touches on its view, so the
 * view's own touch handling, including click listeners, never runs.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

class VoucherTouchConsume implements View.OnTouchListener {

    final Gutschein_detail voucherScreen;

    VoucherTouchConsume(Gutschein_detail Gutschein_detail) {
        voucherScreen = Gutschein_detail;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
