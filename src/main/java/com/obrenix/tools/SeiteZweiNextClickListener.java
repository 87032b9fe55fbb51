/*
 * Click listener that opens Schadenmeldung_Seite_Drei from Schadenmeldung_Seite_Zwei with a left
 * slide transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class SeiteZweiNextClickListener implements View.OnClickListener {

   final Schadenmeldung_Seite_Zwei seiteZwei;

   SeiteZweiNextClickListener(Schadenmeldung_Seite_Zwei s) {
      seiteZwei = s;
   }

   public void onClick(View v) {

      // The application context only names the target component; the launch goes through the
      // activity, so no NEW_TASK flag is needed.
      Intent i = new Intent(seiteZwei.getApplicationContext(), Schadenmeldung_Seite_Drei.class);
      NavigationActivity.navLaunched = 1;
      seiteZwei.startActivity(i);
      seiteZwei.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
   }
}
