/*
 * Click handler on vierundzwanzig_h_termin that reads the stored 24h service number list from the
 * local database. If the value contains a semicolon it opens Servicerufnummer_24h_termin sliding
 * up from the bottom; otherwise it shows an alert that no numbers are available, closed by a no-op
 * button.
 */
package com.obrenix.service;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class Termin24hOpenClick implements View.OnClickListener {

    final vierundzwanzig_h_termin screen;

    Termin24hOpenClick(vierundzwanzig_h_termin scr) {
        screen = scr;
    }

    public void onClick(View v) {
        String rufListe = screen.db.readValue("tbl_kunde","db_24h_servicerufnummer","0");
        // Only a value containing ';' counts as usable: a single number with no separator also
        // leads to the alert.
        if (rufListe.contains(";"))
        {
            Intent intent = new Intent(v.getContext(), Servicerufnummer_24h_termin.class);
            NavigationActivity.navLaunched = 1;
            screen.startActivity(intent);
            screen.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
        }
        else
        {
            AlertDialog alert = new AlertDialog.Builder(screen).create();
            alert.setTitle("24h Servicetermin");
            alert.setMessage("Aktuell sind keine Rufnummern für den 24h Servicetermin vorhanden");

            alert.setButton("Okay", new DialogDismissClick(this));

            alert.setIcon(R.drawable.mylauncher);

            alert.show();
        }

    }





}
