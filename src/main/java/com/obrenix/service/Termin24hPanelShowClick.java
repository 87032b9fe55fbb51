/*
 * Shows vierundzwanzig_h_termin's navigationBackground and then calls toggleNavigation, so the
 * backdrop is visible before the panel changes state.
 */
package com.obrenix.service;

import android.view.View;
import android.widget.LinearLayout;

/**
 * open the navigation panel
 */
class Termin24hPanelShowClick implements View.OnClickListener {

    final vierundzwanzig_h_termin screen;

    Termin24hPanelShowClick(vierundzwanzig_h_termin scr) {
        screen = scr;
    }

    public void onClick(View v) {
        screen.navigationBackground.setVisibility(LinearLayout.VISIBLE);
        screen.toggleNavigation();
    }
}
