/*
 * Makes the intro screen's navigation bar visible and only then calls toggleNavigation, so the
 * toggle starts from a bar that is shown.
 */
package com.obrenix.service;

import android.view.View;

class VorseiteShowListener implements View.OnClickListener {
    final VorseiteReparaturanfrage vorseite;
    VorseiteShowListener(VorseiteReparaturanfrage vorseite) { this.vorseite = vorseite; }
    @Override
    public void onClick(View v) {
        vorseite.navigationBar.setVisibility(android.view.View.VISIBLE);
        vorseite.toggleNavigation();
    }
}
