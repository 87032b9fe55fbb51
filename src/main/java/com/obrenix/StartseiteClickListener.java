/*
 * On a click, makes the start page's navBackground visible before calling toggleNavigation, so the
 * backdrop is shown when the menu toggles.
 */
package com.obrenix;

import android.view.View;

class StartseiteClickListener implements View.OnClickListener {

    final Startseite startseite;

    StartseiteClickListener(Startseite startseite) {
        this.startseite = startseite;
    }

    @Override
    public void onClick(View which) {
        startseite.navBackground.setVisibility(View.VISIBLE);
        startseite.toggleNavigation();
    }
}
