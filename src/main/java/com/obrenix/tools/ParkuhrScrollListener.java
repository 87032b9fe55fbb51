/*
 * Keeps Parkuhr.scrolling in step with the time wheels: b sets it so ParkuhrChangeListener ignores
 * changes, and a clears it and saves the settled values once.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ParkuhrScrollListener implements OnWheelScrollListener
{
    final Parkuhr parkuhr;

    ParkuhrScrollListener(Parkuhr parkuhr)
    {
        this.parkuhr = parkuhr;
    }

    @Override
    public void a(WheelView wheel)
    {
        parkuhr.scrolling = false;
        parkuhr.ParkuhrSaveTime();
    }
    
    @Override
    public void b(WheelView wheel)
    {
        parkuhr.scrolling = true;
    }
}
