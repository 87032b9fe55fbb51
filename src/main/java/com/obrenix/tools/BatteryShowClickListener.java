/*
 * Makes the owner's navigation background visible and then calls owner.toggleNavigation(), so the
 * background is already shown when the toggle runs.
 */
package com.obrenix.tools;

import android.view.View;

class BatteryShowClickListener implements View.OnClickListener {
    final Batteriemonitor owner;

    BatteryShowClickListener( Batteriemonitor owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Navigationsleiste anzeigen
        owner.navigationBackground.setVisibility( View.VISIBLE );
        owner.toggleNavigation();
    }
}
