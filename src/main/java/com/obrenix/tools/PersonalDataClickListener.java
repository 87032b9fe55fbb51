/*
 * Opens Schadenmeldung_Pers_Angaben_S_Eins from the second report page. It sets the static
 * navLaunched flag to 1 before calling startActivity, then plays a slide-left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

class PersonalDataClickListener implements View.OnClickListener {
   
   final Schadenmeldung_Seite_Zwei seiteZwei;

   PersonalDataClickListener(Schadenmeldung_Seite_Zwei zwei) {
      seiteZwei = zwei;
   }

   public void onClick(View view) {
      Intent intent = new Intent(seiteZwei.getApplicationContext(), Schadenmeldung_Pers_Angaben_S_Eins.class);
      NavigationActivity.navLaunched = 1;
      seiteZwei.startActivity(intent);
      seiteZwei.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
   }
}
