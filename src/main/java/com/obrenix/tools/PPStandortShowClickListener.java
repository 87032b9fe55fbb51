/*
 * Opens the navigation menu on PPStandort. It shows navigationBackground first and then calls the
 * activity's toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class PPStandortShowClickListener implements View.OnClickListener {
    final PPStandort owner;

    PPStandortShowClickListener(PPStandort paramPPStandort) {
        this.owner = paramPPStandort;
    }

    public void onClick(View paramView) {
        this.owner.navigationBackground.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
