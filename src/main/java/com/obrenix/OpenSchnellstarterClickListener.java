/*
 * Opens the quick-start configuration screen from the settings screen with a slide-left
 * transition, setting the static NavigationActivity.navLaunched to 1 first.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class OpenSchnellstarterClickListener implements View.OnClickListener {
    final Einstellungen settings;
    OpenSchnellstarterClickListener(Einstellungen settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
/*
------------
Zu Schnellstarter-Einstellungen navigieren
*/
        Intent goToSchnellstartKonfig1 = new Intent(this.settings.activity, Schnellstarter_konfigurieren.class);
        NavigationActivity.navLaunched = 1;
        this.settings.startActivity(goToSchnellstartKonfig1);
        // This comes right after startActivity, so these animations apply to this launch.
        this.settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
