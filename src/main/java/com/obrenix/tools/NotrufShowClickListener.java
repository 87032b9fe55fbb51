package com.obrenix.tools;

import android.view.View;

/**
 * Makes the navigation bar visible before it is toggled.
 */
class NotrufShowClickListener implements View.OnClickListener {
    final Notruf owner;

    NotrufShowClickListener(Notruf owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // It is set first so that toggleNavigation works on a shown view.
        this.owner.linLayNavigation.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
