/*
 * Touch listener for the Taschenlampe screen. It reads the event only while navigation is closed
 * and always returns false, so touches keep reaching the view's other handlers.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class TaschenlampeTouchGuard implements View.OnTouchListener {
    final Taschenlampe screen;

    TaschenlampeTouchGuard(Taschenlampe taschenlampe) {
        this.screen = taschenlampe;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!NavigationActivity.navOpen) {
            motionEvent.getAction();
        }
        return false;
    }
}
