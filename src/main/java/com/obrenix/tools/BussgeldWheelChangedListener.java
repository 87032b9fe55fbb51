/*
 * Attached to a wheel widget of the Bussgeldrechner screen to receive its value changes, with
 * oldValue and newValue as the wheel positions before and after the change.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class BussgeldWheelChangedListener implements OnWheelChangedListener {
    final Bussgeldrechner bussgeldrechner;

    BussgeldWheelChangedListener(Bussgeldrechner bussgeldrechner) {
        this.bussgeldrechner = bussgeldrechner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        boolean selected = this.bussgeldrechner.bussgeldSelected;
    }
}
