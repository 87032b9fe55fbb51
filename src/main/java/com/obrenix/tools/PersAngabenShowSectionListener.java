/*
 * Opens the navigation on Schadenmeldung_Pers_Angaben_S_Zwei when tapped.
 */
package com.obrenix.tools;

import android.view.View;

class PersAngabenShowSectionListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen;

    PersAngabenShowSectionListener(Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen) {
        this.persAngabenScreen = persAngabenScreen;
    }

    @Override
    public void onClick(View view) {
        // The background is made visible first, so it is already shown when toggleNavigation runs;
        // nothing here hides it again.
        this.persAngabenScreen.navigationBackground.setVisibility(View.VISIBLE);
        this.persAngabenScreen.toggleNavigation();
    }
}
