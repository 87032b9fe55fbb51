/*
 * Sends a tap straight to goBack on Schadenmeldung_Pers_Angaben_S_Zwei.
 */
package com.obrenix.tools;

import android.view.View;

class PersAngabenClearListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen;

    PersAngabenClearListener(Schadenmeldung_Pers_Angaben_S_Zwei persAngabenScreen) {
        this.persAngabenScreen = persAngabenScreen;
    }

    @Override
    public void onClick(View v) {
        // Passes null, as no view is forwarded from the tap.
        this.persAngabenScreen.goBack(null);
    }
}
