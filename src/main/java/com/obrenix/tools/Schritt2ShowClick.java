/*
 * Shows Schritt_2's navigationBackground, then calls toggleNavigation, so the background is
 * visible before the navigation changes state.
 */
package com.obrenix.tools;

import android.view.View;

class Schritt2ShowClick implements View.OnClickListener {

    final Schritt_2 schritt2;

    Schritt2ShowClick(Schritt_2 schritt2){
        this.schritt2 = schritt2;
    }

    @Override
    public void onClick(View view) {
        this.schritt2.navigationBackground.setVisibility(View.VISIBLE);
        this.schritt2.toggleNavigation();
    }
}
