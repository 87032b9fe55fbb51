/*
 * Shows Servicetermin's navigationBackground and then calls toggleNavigation, so the backdrop is
 * visible before the panel changes state.
 */
package com.obrenix.service;

import android.view.View;
import android.widget.LinearLayout;

// open the navigation panel
class TerminPanelShowClick implements View.OnClickListener{

    final Servicetermin screen;

    TerminPanelShowClick(Servicetermin scr) {
        screen = scr;
    }

    public void onClick(View v) {
        screen.navigationBackground.setVisibility(LinearLayout.VISIBLE);
        screen.toggleNavigation();
    }

}
