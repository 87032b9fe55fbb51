/*
 * Opens the navigation on PP_Bild_Gross: makes navigationBackground visible, then hands over to
 * the owner's toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class PPBildGrossShowClickListener implements View.OnClickListener {
    final PP_Bild_Gross owner;

    PPBildGrossShowClickListener(PP_Bild_Gross owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // It must be set before toggling.
        this.owner.navigationBackground.setVisibility(View.VISIBLE);
        this.owner.toggleNavigation();
    }
}
