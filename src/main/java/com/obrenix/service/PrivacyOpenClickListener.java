/*
 * Opens the Datenschutz screen from the Servicetermin form with a slide transition.
 */
package com.obrenix.service;

import android.content.Intent;
import android.view.View;

import com.obrenix.Datenschutz;
import com.obrenix.NavigationActivity;
import com.kbm.R;

class PrivacyOpenClickListener implements View.OnClickListener {
    final Servicetermin screen;

    PrivacyOpenClickListener(Servicetermin servicetermin) {
        this.screen = servicetermin;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Datenschutz.class);
        // navLaunched already holds 1 when the new screen starts.
        NavigationActivity.navLaunched = 1;
        this.screen.startActivity(intent);
        // overridePendingTransition has to follow startActivity directly to apply to this launch.
        this.screen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
