/*
 * Returns false on every path, whether or not the navigation is open, so touches are never
 * consumed and later handlers such as click listeners still receive them.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class VorseiteTouchListener implements View.OnTouchListener {
    final VorseiteReparaturanfrage vorseite;

    VorseiteTouchListener(VorseiteReparaturanfrage vorseite) {
        this.vorseite = vorseite;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!NavigationActivity.navOpen) {
            motionEvent.getAction();
            return false;
        }
        return false;
    }
}
