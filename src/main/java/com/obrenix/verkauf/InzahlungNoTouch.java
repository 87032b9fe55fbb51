/*
 * Touch listener that returns true for every event, consuming all touches so the view's own
 * handling never runs.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;

class InzahlungNoTouch implements View.OnTouchListener {
    final Inzahlungnahme trade;

    InzahlungNoTouch(Inzahlungnahme trade) {  this.trade = trade;  }

    @Override
    public boolean onTouch(View view, MotionEvent me) { return true; }
}
