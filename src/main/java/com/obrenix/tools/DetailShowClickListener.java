/*
 * Click handler that makes the PPDetailEinstellen page's navigation background visible before
 * calling its toggleNavigation.
 */
package com.obrenix.tools;

import android.view.View;

class DetailShowClickListener implements View.OnClickListener {

    final PPDetailEinstellen detailPanel;

    DetailShowClickListener(PPDetailEinstellen einstellen) {
        detailPanel = einstellen;
    }

    @Override
    public void onClick(View v) {

        detailPanel.navigationBackground.setVisibility(View.VISIBLE);
        detailPanel.toggleNavigation();

    }
}
