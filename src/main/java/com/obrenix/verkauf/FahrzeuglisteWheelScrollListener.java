/*
 * Keeps Fahrzeugliste.dataLoaded in step with the wheel callbacks: a clears the flag and b sets it
 * again.
 */
package com.obrenix.verkauf;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class FahrzeuglisteWheelScrollListener implements OnWheelScrollListener {
    final Fahrzeugliste fahrzeugliste;

    FahrzeuglisteWheelScrollListener(Fahrzeugliste fl) {
        fahrzeugliste = fl;
    }

    @Override
    public void a(WheelView wheel) {
        // From here until b runs, dataLoaded reads false unless other code writes it.
        fahrzeugliste.dataLoaded = false;
    }

    @Override
    public void b(WheelView wheel)
    {
        fahrzeugliste.dataLoaded = true;
    }
}
