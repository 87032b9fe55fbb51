/*
 * Opens PPDetail_Text from a PPDetailEinstellen screen with a slide-right transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenDetailTextClickListener implements View.OnClickListener {
    final PPDetailEinstellen screen;

    OpenDetailTextClickListener(PPDetailEinstellen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.screen, PPDetail_Text.class);
        // Setting navLaunched before the launch lets the outgoing screen's onStop free its images
        // and reset the flag, as Unfallhilfe's onStop does.
        NavigationActivity.navLaunched = 1;
        this.screen.startActivity(intent);
        this.screen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
