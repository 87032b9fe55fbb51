package com.obrenix.verkauf;

import android.view.View;

/**
 * Click handler for the condition ("Zustand") search category; it only searches when online.
 */
class FahrzeugsucheZustandClick implements View.OnClickListener
{
    final Fahrzeugsuche search;

    FahrzeugsucheZustandClick(Fahrzeugsuche arg_search)
    {
        search = arg_search;
    }

    public void onClick(View v)
    {
        //Wenn Internetverbindung besteht, lade Suchergebnisse als Liste herunter und zeige Liste an
        if (search.isNetworkAvailable())
        {
            //Aktualisiere Daten in der Appklasse
            search.appData.setSearchCategory("Zustand");

            //Bearbeite Informationen fuer Button
            search.ueberschriftText.setText("Zustand");
            // Single-choice spinner mode: the multi-select spinner is hidden and the VAT row made
            // invisible.
            search.spinnerSingle.setVisibility(View.VISIBLE);
            search.spinnerMulti.setVisibility(View.GONE);
            search.mwstRow.setVisibility(View.INVISIBLE);

            //Lade Daten herunter und oeffne Fahrzeugliste
            search.new OptionsLoadTask().execute();
        }
        else
        {
            // Offline clicks leave the category and UI unchanged and show only the error.
            search.showConnectionError();
        }
    }
}
