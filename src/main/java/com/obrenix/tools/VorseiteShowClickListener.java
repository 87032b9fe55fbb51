/*
 * Opens the navigation menu on Vorseite_Schadenmeldung. It makes navigationBar visible and then
 * calls the activity's toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class VorseiteShowClickListener implements View.OnClickListener {
    final Vorseite_Schadenmeldung owner;

    VorseiteShowClickListener(Vorseite_Schadenmeldung paramVorseite_Schadenmeldung) {
        this.owner = paramVorseite_Schadenmeldung;
    }

    public void onClick(View paramView) {
        this.owner.navigationBar.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
