/*
 * Opens the navigation menu on the Bussgeldrechner screen. It makes navigationBackground visible
 * first and then calls the activity's toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class BussgeldrechnerShowClickListener implements View.OnClickListener {

    final Bussgeldrechner owner;

    BussgeldrechnerShowClickListener(Bussgeldrechner paramBussgeldrechner) {
        this.owner = paramBussgeldrechner;
    }

    public void onClick(View paramView) {
        this.owner.navigationBackground.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
