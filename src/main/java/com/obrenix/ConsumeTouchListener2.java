package com.obrenix;

import android.view.MotionEvent;
import android.view.View;

// Class represents an OnTouchListener that consumes all touch events
class ConsumeTouchListener2 implements View.OnTouchListener {
    /**
     * Kept but never read; the listener works the same for any host.
     */
    final CalendarPickerView.Host enclosedObject;
    ConsumeTouchListener2(CalendarPickerView.Host host) {
    	enclosedObject = host;
    }
    public boolean onTouch(View view, MotionEvent event) {
    	// Returning true consumes every touch, so views underneath never get it.
    	return true;
    }
    
}
