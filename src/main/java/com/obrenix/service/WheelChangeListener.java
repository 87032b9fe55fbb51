/*
 * Whenever any date wheel moves, asks the Servicetermin screen to refresh the day wheel from the
 * current day, month and year wheels.
 */
package com.obrenix.service;

import kankan.wheel.widget.WheelView;

class WheelChangeListener implements kankan.wheel.widget.OnWheelChangedListener {
    final Servicetermin screen;
    final WheelView wheelDay;
    final WheelView wheelMonth;
    final WheelView wheelYear;

    WheelChangeListener(Servicetermin servicetermin, WheelView wheelDay, WheelView wheelMonth, WheelView wheelYear) {
        this.screen = servicetermin;
        this.wheelDay = wheelDay;
        this.wheelMonth = wheelMonth;
        this.wheelYear = wheelYear;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Old and new values are ignored; all three wheels are passed instead.
        this.screen.updateDayWheel(this.wheelDay, this.wheelMonth, this.wheelYear);
    }
}
