/*
 * Opens Schadenmeldung_Zeuge_S_Eins from Schadenmeldung_Seite_Zwei with a slide_left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenZeugeClickListener implements android.view.View.OnClickListener {

    final Schadenmeldung_Seite_Zwei seiteZwei;

    OpenZeugeClickListener(Schadenmeldung_Seite_Zwei seiteZwei) {
        this.seiteZwei = seiteZwei;
    }

    public void onClick(View v) {
        Intent witness = new Intent(seiteZwei.getApplicationContext(), Schadenmeldung_Zeuge_S_Eins.class);
        // NavigationActivity.navLaunched is set to 1 before each launch, as the other navigation
        // listeners here do.
        NavigationActivity.navLaunched = 1;
        seiteZwei.startActivity(witness);
        seiteZwei.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
