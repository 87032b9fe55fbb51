/*
 * Opens the PPAnzeigen screen from PPAssistent using the slide_left and push_left_out animations.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPAssistentOpenListener implements View.OnClickListener {
    final PPAssistent ppAssistent;

    PPAssistentOpenListener(PPAssistent ppAssistent) {
        this.ppAssistent = ppAssistent;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.ppAssistent.getApplicationContext(), PPAnzeigen.class);
        // Static flag on NavigationActivity, set to 1 before the screen starts.
        NavigationActivity.navLaunched = 1;
        this.ppAssistent.startActivity(intent);
        // Must follow startActivity directly so these two animations replace the default
        // transition.
        this.ppAssistent.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
