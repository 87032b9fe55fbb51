/*
 * Opens a tile's linked module by building the navigation for the tile's entry.
 */
package com.obrenix;

import android.view.View;

/**
 * Dealer-defined tile that links straight to a module: building the navigation for the tile's
 * entry opens the linked screen.
 */
class StartseiteClickListener2 implements View.OnClickListener {
    final Startseite startseite;
    final int navIndex;

    StartseiteClickListener2(Startseite startseite) {
        this.startseite = startseite;
        // The tile is wired inside the building loop, so navIndex is this tile's entry.
        this.navIndex = startseite.navIndex;
    }

    @Override
    public void onClick(View view) {
        // The entry passed is two past the captured index: navIndex 3 builds entry 5.
        startseite.buildNavigation(startseite.activity, navIndex + 2);
    }
}
