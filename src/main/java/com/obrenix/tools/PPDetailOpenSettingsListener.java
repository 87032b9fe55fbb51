/*
 * Moves from the PPDetail_Text screen to PPDetailEinstellen using the slide_right and
 * push_right_out animations, without storing the entered text.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDetailOpenSettingsListener implements View.OnClickListener {
    final PPDetail_Text detailText;

    PPDetailOpenSettingsListener(PPDetail_Text detailText) {
        this.detailText = detailText;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(this.detailText, PPDetailEinstellen.class);
        NavigationActivity.navLaunched = 1;
        this.detailText.startActivity(myIntent);
        // Called right after startActivity so these animations replace the default transition.
        this.detailText.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
