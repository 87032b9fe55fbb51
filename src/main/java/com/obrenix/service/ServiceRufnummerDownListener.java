/*
 * On each click it sends the 24-hour number screen back by calling its goBack with the direction
 * "down".
 */
package com.obrenix.service;

import android.view.View;

class ServiceRufnummerDownListener implements View.OnClickListener {
    final Servicerufnummer_24h_termin rufnummer;

    ServiceRufnummerDownListener(Servicerufnummer_24h_termin rufnummer) {
        this.rufnummer = rufnummer;
    }

    @Override
    public void onClick(View v) {
        rufnummer.goBack("down");
    }
}
