/*
 * Keeps the Bussgeldrechner flag bussgeldSelected in step with a wheel's callbacks: a clears the
 * flag and b sets it, so the flag is true only after b and before the next a.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class BussgeldWheelScrollListener implements OnWheelScrollListener {
    final Bussgeldrechner bussgeldrechner;

    BussgeldWheelScrollListener(Bussgeldrechner bussgeldrechner) {
        this.bussgeldrechner = bussgeldrechner;
    }

    @Override
    public void a(WheelView wheel) {
        this.bussgeldrechner.bussgeldSelected = false;
    }

    @Override
    public void b(WheelView wheel) {
        this.bussgeldrechner.bussgeldSelected = true;
    }
}
