/*
 * Checks the entered parking time on click. A time under one minute brings up an alert. Any other
 * time opens the settings page and saves hours and minutes in preferences as both total and
 * remaining time. The owner's stunde and minute fields must hold the chosen values before the
 * click.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkzeitConfirmClickListener implements View.OnClickListener {
    final PPDetail_Parkzeit owner;

    ParkzeitConfirmClickListener( PPDetail_Parkzeit owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

                    // Parkzeit von weniger als 1 Minute abfangen
                    if ((owner.minute < 1) && (owner.stunde < 1)) {
                        // Hinweisdialog mit einem Button
                        final AlertDialog myPopupAlert = new AlertDialog.Builder( owner )
                                .create();
                        // Reached only when both values are below 1, such as 0 h 0 min; 0 h 1 min
                        // or 1 h 0 min skip the alert.
                        myPopupAlert.setTitle("Parkplatzassistent");
                        myPopupAlert.setMessage("Bitte geben Sie mindestens eine Parkzeit von 1 Minute ein...");

                        // DialogOkListener does nothing itself; tapping Okay just closes the alert
                        // and leaves the user on this page.
                        myPopupAlert.setButton("Okay", new DialogOkListener(this));

                        myPopupAlert.setIcon(R.drawable.mylauncher);

                        myPopupAlert.show();
                    }
                    else {
                        // nun weiterleiten zur Einstellungsseite für den Benutzer
                        PPDetail_Parkzeit.photoSaved=1;

                        // starte Intent und speichere Parkzeit ab
                        Intent weiterScreen = new Intent( owner, PPDetailEinstellen.class );
                        //Navigations-Variablen
                        NavigationActivity.navLaunched = 1;
                        // The activity is started before the preferences are written. Because
                        // commit() runs synchronously inside this handler, the values are saved
                        // before control returns.
                        owner.startActivity( weiterScreen );
                        owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);

                        SharedPreferences prefs = owner.getSharedPreferences(
                                "myPrefs", Context.MODE_PRIVATE );
                        SharedPreferences.Editor editor = prefs.edit();

                        // Both branches store stunde unchanged as total and remaining hours: 2
                        // stores 2, and 0 stores 0.
                        if ( owner.stunde != 0 ) {
                            editor.putInt("ppstd", owner.stunde );
                            editor.putInt("ppreststd", owner.stunde );
                        }
                        else {
                            editor.putInt("ppstd", 0 );
                            editor.putInt("ppreststd", 0 );
                        }

                        // Minutes follow the same rule: total and remaining minutes both start at
                        // the chosen value.
                        if ( owner.minute != 0 ) {
                            editor.putInt("ppmin", owner.minute );
                            editor.putInt("pprestmin", owner.minute );
                        }
                        else {
                            editor.putInt("ppmin", 0 );
                            editor.putInt("pprestmin", 0 );
                        }
                        editor.commit();
                    }
                }
            }
