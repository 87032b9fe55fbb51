/*
 * Back button click handler of the quick-start configuration screen. It passes null to goBack as
 * the animation name, and VorschaltseiteMap.closePage shows that goBack takes one.
 */
package com.obrenix;

import android.view.View;

/**
 * Back button of the quick-start configuration; leaves through goBack.
 */
class QuickStarterClickListener implements View.OnClickListener {
    final Schnellstarter_konfigurieren schnellstarter;
    QuickStarterClickListener(Schnellstarter_konfigurieren schnellstarter) {
        this.schnellstarter = schnellstarter;
    }
    @Override
    public void onClick(View v) {
        schnellstarter.goBack(null);
    }
}
