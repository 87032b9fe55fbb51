/*
 * Click handler that opens the PPDetail_Parkzeit screen from PPDetailEinstellen. It sets
 * NavigationActivity.navLaunched to 1 before starting the screen, then swaps the default
 * transition for a slide-left pair.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDetailParkzeitClickListener implements View.OnClickListener {
    final PPDetailEinstellen owner;

    PPDetailParkzeitClickListener(PPDetailEinstellen paramPPDetailEinstellen) {
        this.owner = paramPPDetailEinstellen;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.owner, PPDetail_Parkzeit.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(localIntent);
        // overridePendingTransition must follow startActivity directly to replace that transition.
        this.owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
