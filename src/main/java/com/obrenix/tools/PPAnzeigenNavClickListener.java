/*
 * Opens PPAnzeigen from PP_Anzeigen_Map: sets the shared NavigationActivity.navLaunched flag to 1
 * before startActivity, then replaces the default animation with slide_right and push_right_out.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPAnzeigenNavClickListener implements View.OnClickListener {
    final PP_Anzeigen_Map owner;

    PPAnzeigenNavClickListener(PP_Anzeigen_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent launch = new Intent(this.owner.getApplicationContext(), PPAnzeigen.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(launch);
        this.owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
