/*
 * Called with the old and new value when a wheel chooser of MailAllgemein changes, and branches on
 * spareFlag, which MailWheelScrollListener clears in a() and sets in b().
 */
package com.obrenix;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 *
 * Listener für Wertänderungen bei Wheel-Choosern.
 *
 */
class MailWheelChangeListener implements OnWheelChangedListener {

    final MailAllgemein allgemein;

    MailWheelChangeListener(MailAllgemein allgemein) {
        this.allgemein = allgemein;
    }

    @Override
    public void onChanged(WheelView wheeloend, int alt, int neu) {
        if (allgemein.spareFlag) {

        } else {

        }
    }
}
