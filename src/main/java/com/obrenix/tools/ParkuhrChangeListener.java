/*
 * Saves the hour and minute wheels through Parkuhr.ParkuhrSaveTime on each change, except while
 * Parkuhr.scrolling is true, so one drag yields one save instead of many.
 */
package com.obrenix.tools;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ParkuhrChangeListener implements OnWheelChangedListener
	{
		final Parkuhr parkuhr;

		ParkuhrChangeListener(Parkuhr parkuhr)
		{
			this.parkuhr = parkuhr;
		}

		@Override
        public void onChanged(WheelView wheel, int oldValue, int newValue)
        {
            if (!parkuhr.scrolling)
            {   
            	parkuhr.ParkuhrSaveTime();
            }
        }
	}
