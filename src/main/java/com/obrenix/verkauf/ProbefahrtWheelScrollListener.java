/*
 * Receives each wheel value change, with old and new values, and tests Probefahrt's busy flag,
 * which ProbefahrtWheelListener's methods a and b clear and set.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class ProbefahrtWheelScrollListener implements OnWheelChangedListener
{
    final Probefahrt probefahrt;

    ProbefahrtWheelScrollListener(Probefahrt arg_probefahrt)
    {
        probefahrt = arg_probefahrt;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue)
    {
        if (!probefahrt.busy)
        {

        }
    }
}
