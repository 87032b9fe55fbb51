/*
 * Reacts to a tap on Restparkzeit by making its navigation bar visible and then calling
 * toggleNavigation; nothing here hides the bar again.
 */
package com.obrenix.tools;

import android.view.View;

class RestparkzeitShowListener implements View.OnClickListener {
    final Restparkzeit restparkzeit;

    RestparkzeitShowListener(Restparkzeit restparkzeit) {
        this.restparkzeit = restparkzeit;
    }

    @Override
    public void onClick(View view) {
        // The bar is shown before the navigation opens.
        this.restparkzeit.navigationBar.setVisibility(View.VISIBLE);
        this.restparkzeit.toggleNavigation();
    }
}
