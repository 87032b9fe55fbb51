/*
 * Opens the Unfallhilfe screen from Wichtige_Rufnummer with a slide-in transition.
 */
package com.obrenix.service;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.obrenix.tools.Unfallhilfe;
import com.kbm.R;

class OpenUnfallhilfeClickListener implements View.OnClickListener {
    final Wichtige_Rufnummer activity;

    OpenUnfallhilfeClickListener(Wichtige_Rufnummer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Unfallhilfe.class);
        // The static flag is set before the launch, so it already holds 1 by the time the new
        // screen runs.
        NavigationActivity.navLaunched = 1;
        this.activity.startActivity(i);
        // overridePendingTransition has to follow startActivity directly to apply to this launch.
        this.activity.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
