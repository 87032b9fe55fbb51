/*
 * Opens Schritt_1 from Notruf: the intent is built from the clicked view's context, navLaunched is
 * set to 1 before the start, and slide_left with push_left_out replaces the default transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class Schritt1NavClickListener implements View.OnClickListener {
    final Notruf owner;

    Schritt1NavClickListener(Notruf owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent launch = new Intent(v.getContext(), Schritt_1.class);
        NavigationActivity.navLaunched = 1;
        owner.startActivity(launch);
        owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
