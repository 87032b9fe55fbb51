/*
 * Records the wheel's scroll state in the checklist's changed field: a(...) sets it to false and
 * b(...) sets it to true.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Scroll state listener.
 */
class WheelScrollStateListener implements OnWheelScrollListener {

    final Checkliste checklist;

    WheelScrollStateListener(Checkliste checkliste) {
        super();
        this.checklist = checkliste;
    }

    @Override
    public void a(WheelView wheel) {
        checklist.changed = false;
    }

    @Override
    public void b(WheelView wheel) {
        checklist.changed = true;
    }

}
