/*
 * Switches the settings screen's picker into vehicle-count mode and opens it. It stores the mode
 * string, gives the wheel a fresh text adapter, preselects index 19, then slides in the popup and
 * fades in two blocking layers.
 */
package com.obrenix;

import android.view.View;

class FahrzeugAnzahlClickListener implements View.OnClickListener {
    final Einstellungen settings;
    FahrzeugAnzahlClickListener(Einstellungen settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
/*
-------------
Auswahlmodus auf Fahrzeuganzahl stellen
*/
        this.settings.mode = "fzg_anzahl";
/*
-------------
Passenden Adapter für das Auswahlrad setzen
*/
        this.settings.wheelView.setViewAdapter(this.settings.new WheelTextAdapter(this.settings));

/*
------------
Vorausgewählten Eintrag einstellen
*/
        this.settings.wheelView.setCurrentItem(19);

/*
-------------
Auswahlbox einblenden
*/
        this.settings.popupLayout.setVisibility(View.VISIBLE);
        // The popup is made visible before its animation starts, so the slide-in is actually
        // drawn.
        this.settings.popupLayout.startAnimation(this.settings.slideInAnimation);

/*
-------------
Blockierende Ebenen einblenden
*/
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        // Here the fades start before the layers become visible; scrollBlock is a static field
        // shared through NavigationActivity.
        this.settings.clickBlockLayout.startAnimation(NavigationActivity.fadeInOwn);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        this.settings.clickBlockLayout.setVisibility(View.VISIBLE);
    }
}
