/*
 * Opens the second witness page. It first calls appData.updateValues with the one-entry arrays
 * {"0"} and {6}, then sets navLaunched to 1 and starts Schadenmeldung_Zeugen_S_Zwei with a
 * slide-left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

class WitnessClickListener implements View.OnClickListener {
   
   final Schadenmeldung_Zeuge_S_Eins eins;

   WitnessClickListener(Schadenmeldung_Zeuge_S_Eins zeugeEins) {
      eins = zeugeEins;
   }

   public void onClick(View view) {
      eins.appData.updateValues(new String[]{"0"}, new int[]{6});
      Intent intent = new Intent(eins.getApplicationContext(), Schadenmeldung_Zeugen_S_Zwei.class);
      NavigationActivity.navLaunched = 1;
      eins.startActivity(intent);
      eins.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
   }
}
