package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the camera button while it is pressed.
 */
class RepairTouchListener implements View.OnTouchListener {
    final Reparaturanfrage repair;

    RepairTouchListener(Reparaturanfrage reparaturanfrage) {
        this.repair = reparaturanfrage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Down applies a stronger darkening (alpha 120) than the login buttons use; up and
        // other actions clear it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            repair.fKamera.setColorFilter(Color.argb(120, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            repair.fKamera.clearColorFilter();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // ACTION_MOVE does nothing
        } else {
            repair.fKamera.clearColorFilter();
        }
        // Returning false keeps the event available to other handlers.
        return false;
    }
}
