/*
 * On tap, shows the navigation background of Schadenmeldung_Seite_Eins and calls its
 * toggleNavigation; nothing here hides the background again.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteEinsShowSectionListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins seiteEinsScreen;

    SeiteEinsShowSectionListener(Schadenmeldung_Seite_Eins seiteEinsScreen) {
        this.seiteEinsScreen = seiteEinsScreen;
    }

    @Override
    public void onClick(View view) {
        // Background must be visible before toggleNavigation runs.
        this.seiteEinsScreen.navigationBackground.setVisibility(View.VISIBLE);
        this.seiteEinsScreen.toggleNavigation();
    }
}
