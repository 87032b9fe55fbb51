/*
 * Click listener for the Notruf screen that chooses between two outcomes from one value read
 * through notruf.db: it opens the Servicerufnummer_Notruf selection screen when the value holds
 * several numbers, and otherwise shows an alert.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.obrenix.service.Servicerufnummer_Notruf;
import com.kbm.R;

class NotrufServiceClickListener implements View.OnClickListener {
   final Notruf notruf;

   NotrufServiceClickListener(Notruf n) {
      notruf = n;
   }

   /**
    * The only test is for a ';' in db_24h_servicerufnummer of tbl_kunde: a value such as "A;B"
    * opens the selection screen, while any value without ';' shows the alert.
    */
   @Override
   public void onClick(View view) {
      //test for content of database
      if (notruf.db.readValue("tbl_kunde", "db_24h_servicerufnummer", "0").contains(";")) {
         //open overlay activity for selection of service numbers
         Intent i = new Intent(view.getContext(), Servicerufnummer_Notruf.class);
         // Sets the shared static flag to 1 before launching, as the other launching listeners
         // here do.
         NavigationActivity.navLaunched = 1;
         notruf.startActivity(i);
         // overridePendingTransition only takes effect when called directly after startActivity,
         // so it must stay right behind that call.
         notruf.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
      } else {
         //show error if no numbers are available
         AlertDialog alertDialog = new AlertDialog.Builder(notruf).create();
         alertDialog.setTitle("Pannenhilfe");
         alertDialog.setMessage("Aktuell sind keine Rufnummern für die Pannenhilfe vorhanden");
         alertDialog.setButton("Okay", new PannenhilfeDialogListener(this));
         alertDialog.setIcon(R.drawable.mylauncher);
         alertDialog.show();
      }
   }
}
