/*
 * Touch listener for the Dse screen that always returns false, so no event is consumed and click
 * handling goes on as usual.
 */
package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

class IdleTouchListener implements View.OnTouchListener {
  IdleTouchListener(Dse dse) {
    this.settings = dse;
  }

  public boolean onTouch(View view, MotionEvent event) {
    if(!NavigationActivity.navOpen) {
      event.getAction();
    }

    return false;
  }

  final Dse settings;
}
