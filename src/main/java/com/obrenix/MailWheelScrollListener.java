package com.obrenix;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 *
 * Listener bei Wheel-Choosern für das Anreißen und Loslassen
 * bei Betätigung durch den Benutzer.
 *
 */
class MailWheelScrollListener implements OnWheelScrollListener {

    final MailAllgemein allgemein;

    MailWheelScrollListener(MailAllgemein allgemein) {
        this.allgemein = allgemein;
    }

    /**
     * While the user is scrolling the wheel the flag is false; it becomes true again once
     * scrolling ends.
     */
    @Override
    public void a(WheelView wheeloend) {
        allgemein.spareFlag = false;
    }

    @Override
    public void b(WheelView wheeloend) {
        allgemein.spareFlag = true;
    }
}
