/*
 * Moves from Schritt_1 to Schritt_2 with a left slide animation.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class Schritt1NextClick implements View.OnClickListener {

    final Schritt_1 schritt1;

    Schritt1NextClick(Schritt_1 schritt1){
        this.schritt1 = schritt1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.schritt1, Schritt_2.class);
        // Set before startActivity, so the static flag already holds 1 when Schritt_2 launches.
        com.obrenix.NavigationActivity.navLaunched=1;
        this.schritt1.startActivity(intent);
        // Must follow startActivity directly to replace the default transition.
        this.schritt1.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
