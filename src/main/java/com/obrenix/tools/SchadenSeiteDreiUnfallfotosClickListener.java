/*
 * Click handler on the third damage-report page that opens the accident-photos screen. It sets
 * NavigationActivity.navLaunched to 1, starts Schadenmeldung_unfallfotos through an
 * application-context intent and applies the slide-left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class SchadenSeiteDreiUnfallfotosClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei owner;

    SchadenSeiteDreiUnfallfotosClickListener(Schadenmeldung_Seite_Drei paramSchadenmeldung_Seite_Drei) {
        this.owner = paramSchadenmeldung_Seite_Drei;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.owner.getApplicationContext(), Schadenmeldung_unfallfotos.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(localIntent);
        this.owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
