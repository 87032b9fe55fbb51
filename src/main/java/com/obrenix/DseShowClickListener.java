/*
 * Click listener on the consent screen's menu button that makes navigationBackground visible
 * before it calls toggleNavigation.
 */
package com.obrenix;

import android.view.View;

/**
 * Menu button of the consent screen: shows the navigation background, then toggles the navigation.
 */
class DseShowClickListener implements View.OnClickListener {
    final Dse dse;
    DseShowClickListener(Dse dse) {
        this.dse = dse;
    }
    @Override
    public void onClick(View v) {
        dse.navigationBackground.setVisibility(View.VISIBLE);
        dse.toggleNavigation();
    }
}
