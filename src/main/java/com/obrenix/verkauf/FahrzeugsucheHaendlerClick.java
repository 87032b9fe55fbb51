package com.obrenix.verkauf;

import android.view.View;

/**
 * Click handler for the dealer-vehicle search category; it only starts a search when the device is
 * online.
 */
class FahrzeugsucheHaendlerClick implements View.OnClickListener
{
    final Fahrzeugsuche search;

    FahrzeugsucheHaendlerClick(Fahrzeugsuche arg_search)
    {
        search = arg_search;
    }

    public void onClick(View v)
    {
        //Wenn Internetverbindung besteht, öffne Suchergebnisseliste
        if (search.isNetworkAvailable())
        {
            //Aktualisiere Daten in der Appklasse
            search.appData.setSearchCategory("Haendlerfahrzeug");

            //Bearbeite Informationen fuer Button
            search.ueberschriftText.setText("H\u00e4ndlerfahrzeug");
            // Single-choice spinner mode: the multi-select spinner is hidden and the VAT row made
            // invisible but keeps its space.
            search.spinnerSingle.setVisibility(View.VISIBLE);
            search.spinnerMulti.setVisibility(View.GONE);
            search.mwstRow.setVisibility(View.INVISIBLE);

            //Lade Daten herunter und oeffne Fahrzeugliste
            search.new OptionsLoadTask().execute();
        }
        else
        {
            // Offline clicks change no category or UI state; they only show the connection error.
            search.showConnectionError();
        }
    }
}
