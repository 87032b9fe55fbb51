/*
 * On click, shows navBackground and then toggles the navigation of Fahrzeugliste.
 */
package com.obrenix.verkauf;

import android.view.View;

class FahrzeuglisteShowSearchListener implements View.OnClickListener {
    final Fahrzeugliste fahrzeugliste;

    FahrzeuglisteShowSearchListener(Fahrzeugliste fl) {
        fahrzeugliste = fl;
    }

    @Override
    public void onClick(View arg0) {
        // This is made visible before toggleNavigation, so the background is already shown when
        // the toggle runs.
        fahrzeugliste.navBackground.setVisibility(View.VISIBLE);

        fahrzeugliste.toggleNavigation();
    }
}
