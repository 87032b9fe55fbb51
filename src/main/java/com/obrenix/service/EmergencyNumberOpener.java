/*
 * Click handler on Wichtige_Rufnummer that opens the Servicerufnummer_Notruf screen, sliding it up
 * from the bottom.
 */
package com.obrenix.service;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class EmergencyNumberOpener implements View.OnClickListener{

    final Wichtige_Rufnummer screen;

    EmergencyNumberOpener(Wichtige_Rufnummer scr) {
        screen = scr;
    }

    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), Servicerufnummer_Notruf.class);
        // Setting navLaunched to 1 makes Wichtige_Rufnummer's onStop release its image views and
        // recycle its bitmaps once the new screen covers it.
        NavigationActivity.navLaunched = 1;
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.bottom_to_top, R.anim.warten_in);
    }
}
