package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.AppStateHolder;

class NewsTouchListener implements View.OnTouchListener {
    final News parent;

    NewsTouchListener(News parent) {
        this.parent = parent;
    }

    /**
     * Returns false so the click listener still receives the touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!AppStateHolder.navOpen) {
            event.getAction();
        }
        return false;
    }

}
