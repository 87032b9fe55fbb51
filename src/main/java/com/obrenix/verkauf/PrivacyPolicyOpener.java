/*
 * Click listener on the test drive screen that starts the Datenschutz activity with a slide-left
 * transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.view.View;

import com.obrenix.Datenschutz;
import com.obrenix.NavigationActivity;
import com.kbm.R;

class PrivacyPolicyOpener implements View.OnClickListener {
    final Probefahrt probefahrt;

    PrivacyPolicyOpener(Probefahrt parent) {
        this.probefahrt = parent;
    }

    @Override
    public void onClick(View view) {
        Intent policyIntent = new Intent(view.getContext(), Datenschutz.class);
        // The static navLaunched flag is set to 1 before the activity starts.
        NavigationActivity.navLaunched = 1;
        this.probefahrt.startActivity(policyIntent);
        // overridePendingTransition must follow startActivity directly to apply to this launch.
        this.probefahrt.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
