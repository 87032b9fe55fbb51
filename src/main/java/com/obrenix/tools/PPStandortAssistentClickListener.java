/*
 * Click handler that opens PPAssistent from the PPStandort screen. It sets
 * NavigationActivity.navLaunched to 1, starts the activity and replaces the default transition
 * with the slide-right animation pair.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPStandortAssistentClickListener implements View.OnClickListener {
    final PPStandort owner;

    PPStandortAssistentClickListener(PPStandort paramPPStandort) {
        this.owner = paramPPStandort;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.owner, PPAssistent.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(localIntent);
        this.owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
