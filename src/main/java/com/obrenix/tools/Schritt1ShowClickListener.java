/*
 * Opens the navigation menu on Schritt_1. It shows navigationBackground and then calls
 * toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class Schritt1ShowClickListener implements View.OnClickListener {
    final Schritt_1 owner;

    Schritt1ShowClickListener(Schritt_1 paramSchritt_1) {
        this.owner = paramSchritt_1;
    }

    public void onClick(View paramView) {
        this.owner.navigationBackground.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
