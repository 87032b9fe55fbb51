/*
 * Opens the map preview page for the location at position: the address is flattened into one
 * string, stored through appData.setMapValues with the code array {1}, and VorschaltseiteMap is
 * started with a short fade.
 */
package com.obrenix.kontakt;

import android.content.Intent;
import android.view.View;

import com.obrenix.VorschaltseiteMap;
import com.obrenix.NavigationActivity;
import com.kbm.R;

//Listener oeffnet die Kartenansicht zum Standort
class MapButtonListener implements View.OnClickListener{

    final Standort.LocationPagerAdapter locationItem;
    final int position;

    MapButtonListener(Standort.LocationPagerAdapter li, int position){
        this.locationItem = li;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String[] parameterString = new String[2];
        // The result is street, a space, house number, then comma, postal code, comma, city, with
        // no spaces after the commas: street A, number 3, code 100, city B gives "A 3,100,B". Only
        // slot 0 is filled.
        parameterString[0] = locationItem.standort.locations.get(position).getStreet() + " " + locationItem.standort.locations.get(position).getHouseNumber() + ",";
        parameterString[0] += locationItem.standort.locations.get(position).getPostalCode();
        parameterString[0] += ",";
        parameterString[0] += locationItem.standort.locations.get(position).getCity();

        locationItem.standort.appData.setMapValues(new String[]{parameterString[0]}, new int[]{1});

        Intent intent = new Intent(locationItem.standort,VorschaltseiteMap.class);
        NavigationActivity.navLaunched=1;
        locationItem.standort.startActivity(intent);
        locationItem.standort.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
    }
}
