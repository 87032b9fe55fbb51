/*
 * Keeps Probefahrt's shared busy flag: b sets it to true and a sets it back to false, and
 * ProbefahrtWheelScrollListener reads it on each change.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class ProbefahrtWheelListener implements OnWheelScrollListener
{
    final Probefahrt probefahrt;

    ProbefahrtWheelListener(Probefahrt arg_probefahrt)
    {
        probefahrt = arg_probefahrt;
    }

    public void a(WheelView wheel)
    {
        probefahrt.busy = false;
    }

    public void b(WheelView wheel)
    {
        probefahrt.busy = true;
    }
}
