/*
 * Makes the screen's navigation bar visible and then calls toggleNavigation, so the bar is shown
 * whatever its visibility was before.
 */
package com.obrenix.tools;

import android.view.View;

class PersAngabenClickListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Drei screen;

    PersAngabenClickListener(Schadenmeldung_Pers_Angaben_S_Drei screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.navigationBar.setVisibility(View.VISIBLE);
        this.screen.toggleNavigation();
    }
}
