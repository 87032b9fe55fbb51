/*
 * On click, shows the PPAnzeigen navigation background and then calls toggleNavigation on that
 * screen.
 */
package com.obrenix.tools;

import android.view.View;

class ShowDetailClickListener implements View.OnClickListener {
    final PPAnzeigen screen;

    ShowDetailClickListener(PPAnzeigen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        this.screen.navigationBackground.setVisibility(View.VISIBLE);
        this.screen.toggleNavigation();
    }
}
