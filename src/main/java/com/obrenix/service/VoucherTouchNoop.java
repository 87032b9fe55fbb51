/*
 * Touch listener on Gutschein_detail that never consumes an event: both branches return false and
 * the ACTION_UP case does nothing, so touches always pass on to the view's other handlers.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class VoucherTouchNoop implements View.OnTouchListener {

    final Gutschein_detail voucherScreen;

    VoucherTouchNoop(Gutschein_detail Gutschein) {
        voucherScreen = Gutschein;
    }

    public boolean onTouch(View v, MotionEvent event) {

        if (NavigationActivity.navOpen == true) {
            return false;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {

            }
            return false;
        }
    }
}
