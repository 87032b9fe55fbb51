/*
 * Opens the navigation on Schadenmeldung_Seite_Drei: navigationBackground becomes visible, then
 * the owner's toggleNavigation runs.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteDreiShowClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei owner;

    SeiteDreiShowClickListener(Schadenmeldung_Seite_Drei owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Set before toggleNavigation.
        this.owner.navigationBackground.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
