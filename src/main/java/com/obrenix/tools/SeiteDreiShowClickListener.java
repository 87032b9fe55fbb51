package com.obrenix.tools;

import android.view.View;

/**
 * Shows the navigation background on Seite Drei, then toggles navigation.
 */
class SeiteDreiShowClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei owner;

    SeiteDreiShowClickListener(Schadenmeldung_Seite_Drei owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE, set before toggleNavigation.
        this.owner.navigationBackground.setVisibility(0);
        this.owner.toggleNavigation();
    }
}
