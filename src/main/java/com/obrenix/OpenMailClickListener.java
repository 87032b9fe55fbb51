/*
 * Opens the MailAllgemein screen from the settings screen with a slide-left transition, setting
 * NavigationActivity's static navLaunched to 1 before starting it.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class OpenMailClickListener implements View.OnClickListener {
    final Einstellungen settings;
    OpenMailClickListener(Einstellungen settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
/*
---------------
Zu MailAllgemein navigieren
*/
        Intent goToMail = new Intent(this.settings.activity, MailAllgemein.class);
        NavigationActivity.navLaunched = 1;
        this.settings.startActivity(goToMail);
        // This call follows startActivity, so the custom animations replace the default transition
        // for this launch.
        this.settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
