/*
 * Tints wasTunImNotfallBtn on Notruf while a finger is down and clears it on release or cancel,
 * leaving it as it is during moves.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state highlight for wasTunImNotfallBtn; returns false so the click still fires.
 */
class NotrufHighlightTouchListener implements View.OnTouchListener {
    final Notruf owner;

    NotrufHighlightTouchListener(Notruf owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN: a black overlay at alpha 120 darkens the button.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Alpha 120 of 255 is roughly 47 percent black, and SRC_ATOP keeps the transparent
            // parts of the image untouched.
            this.owner.wasTunImNotfallBtn.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.wasTunImNotfallBtn.clearColorFilter();
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            // ACTION_CANCEL and any other non-move action land here and clear the tint, so the
            // button cannot stay dark.
            this.owner.wasTunImNotfallBtn.clearColorFilter();
            return false;
        }
    }
}
