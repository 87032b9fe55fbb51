/*
 * Gives Probefahrt's clearButton pressed feedback. ACTION_DOWN tints it with a 120-alpha black
 * SRC_ATOP filter, ACTION_MOVE leaves the tint as it is, and ACTION_UP or any other action clears
 * it.
 */
package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class TestDriveButtonTouchListener implements View.OnTouchListener {
    final Probefahrt testDrive;

    TestDriveButtonTouchListener(Probefahrt probefahrt) {
        this.testDrive = probefahrt;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns false, so the touch is not consumed and the button's click listener
        // still receives the tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.testDrive.clearButton.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.testDrive.clearButton.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            this.testDrive.clearButton.clearColorFilter();
            return false;
        }
    }
}
