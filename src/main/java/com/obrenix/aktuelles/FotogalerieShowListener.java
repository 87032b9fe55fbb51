/*
 * Click handler that makes the Fotogalerie screen's navigationBackground visible and then calls
 * its toggleNavigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class FotogalerieShowListener implements View.OnClickListener {
    final Fotogalerie parent;

    FotogalerieShowListener(Fotogalerie parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.navigationBackground.setVisibility(View.VISIBLE);
        parent.toggleNavigation();
    }
}
