/*
 * Asks before calling a location. A tap builds an AlertDialog with the app name, a prompt and the
 * launcher icon. Its first button runs CallConfirmListener and its second runs CallCancelListener,
 * and both receive this listener so they can read locationItem and position.
 */
package com.obrenix.kontakt;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

//Listener fuer Tap auf Telefon-Button in der Standortübersicht
class PhoneCallDialogListener implements View.OnClickListener{


    final Standort.LocationPagerAdapter locationItem;
    final int position;

    PhoneCallDialogListener(Standort.LocationPagerAdapter li, int position){
        this.locationItem = li;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog adb=new AlertDialog.Builder(locationItem.standort).create();
        adb.setTitle(locationItem.standort.getString(R.string.app_name));
        adb.setMessage(locationItem.standort.getString(R.string.detail_mes_tele));
        adb.setButton(locationItem.standort.getString(R.string.detail_tele_anrufen), new CallConfirmListener(this));
        adb.setButton2(locationItem.standort.getString(R.string.detail_tele_beenden), new CallCancelListener(this));
        adb.setIcon(R.drawable.mylauncher);
        adb.show();
    }
}
