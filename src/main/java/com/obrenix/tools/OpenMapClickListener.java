/*
 * Opens the parking map activity on click. It sets navLaunched to 1 first and applies a left-slide
 * transition right after startActivity.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenMapClickListener implements View.OnClickListener {
    final PPAnzeigen owner;

    OpenMapClickListener( PPAnzeigen owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent weiterScreen = new Intent( owner.getApplicationContext(), PP_Anzeigen_Map.class );
        NavigationActivity.navLaunched = 1;
        owner.startActivity( weiterScreen );
        owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
