/*
 * When applied to a view, it keeps touches from that view's own click handling and from the views
 * beneath it.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class WetterTouchSink implements View.OnTouchListener {

    final Wetter wetter;

    WetterTouchSink(Wetter wetter){
        this.wetter = wetter;
    }

    // Verbraucht jedes Touch-Event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }
}
