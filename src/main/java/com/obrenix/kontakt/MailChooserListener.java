/*
 * Opens a mail screen for the e-mail address of the location at position. Both branches store that
 * single address with the code array {6} in appData, so feature flag 13 only decides whether Dse
 * or MailAllgemein is started.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.view.View;

import com.obrenix.Dse;
import com.obrenix.MailAllgemein;
import com.obrenix.NavigationActivity;
import com.kbm.R;

//Listener fuer Tap auf den E-Mail-Button in der Standortübersicht
class MailChooserListener implements View.OnClickListener{

    final Standort.LocationPagerAdapter locationItem;
    final int position;

    MailChooserListener(Standort.LocationPagerAdapter li, int position){
        this.locationItem = li;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i;

        if(locationItem.standort.appData.getFeatureFlags()[13]) {
            locationItem.standort.appData.setMailValues(new String[]{locationItem.standort.locations.get(position).getEmail()},
                    new int[]{6});

            i = new Intent(locationItem.standort, Dse.class);
        }else{
            locationItem.standort.appData.setMailValues(new String[]{locationItem.standort.locations.get(position).getEmail()},
                    new int[]{6});

            i = new Intent(locationItem.standort, MailAllgemein.class);
        }

        // navLaunched = 1 is the signal that the onStop methods of Bewertung and Empfehlung check
        // before freeing their images; it is set before startActivity.
        NavigationActivity.navLaunched=1;
        locationItem.standort.startActivity(i);
        locationItem.standort.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
