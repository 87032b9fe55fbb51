/*
 * Wheel listener that, on any change, asks the test drive screen to update its day wheel from the
 * three wheels it was built with.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ProbefahrtWheelChanged implements OnWheelChangedListener {
    final Probefahrt probefahrt;
    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    ProbefahrtWheelChanged(Probefahrt testDrive, WheelView first, WheelView second, WheelView third) {
        this.probefahrt = testDrive;
        this.firstWheel = first;
        this.secondWheel = second;
        this.thirdWheel = third;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The changed wheel and its old and new values are ignored; the update reads all three
        // wheels each time, so any of them can use this listener.
        this.probefahrt.updateDayWheel(this.firstWheel, this.secondWheel, this.thirdWheel);
    }
}
