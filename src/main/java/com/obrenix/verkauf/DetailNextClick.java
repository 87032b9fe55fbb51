/*
 * Click handler for the detail screen's next step: it picks the following activity from feature
 * flag 13, carries a push marker forward, and starts it with a slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.Dse;
import com.obrenix.MailAllgemein;
import com.obrenix.NavigationActivity;
import com.kbm.R;

class DetailNextClick implements View.OnClickListener {
    final Detail detail;
    DetailNextClick(Detail detail) { this.detail = detail; }

    public void onClick(View v) {
        Intent intent;
        // A set flag opens Dse and a clear flag opens MailAllgemein; both paths set navLaunched to
        // 1 and disable the orientation listener before leaving.
        if (detail.appData.getFeatureFlags()[13]) {
            intent = new Intent(detail, Dse.class);

            if (detail.getIntent().hasExtra("push")) {
                // An incoming push of "1" or "2" is forwarded as "2"; any other value, or no extra
                // at all, sends no push extra.
                if (detail.getIntent().getStringExtra("push").equals("1") || detail.getIntent().getStringExtra("push").equals("2")) {
                    intent.putExtra("push", "2");
                }
            }

            NavigationActivity.navLaunched = 1;
            detail.orientationListener.disable();
        }
        else {
            intent = new Intent(detail, MailAllgemein.class);
            NavigationActivity.navLaunched = 1;
            detail.orientationListener.disable();

            // check for push and pass this on
            if (detail.getIntent().hasExtra("push")) {
                if (detail.getIntent().getStringExtra("push").equals("1") || detail.getIntent().getStringExtra("push").equals("2")) {
                    intent.putExtra("push", "2");
                }
            }
        }

        detail.startActivity(intent);
        detail.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
