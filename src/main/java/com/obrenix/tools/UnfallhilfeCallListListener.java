/*
 * Opens the Wichtige_Rufnummer screen from Unfallhilfe using the slide_left and push_left_out
 * animations.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.obrenix.service.Wichtige_Rufnummer;
import com.kbm.R;

class UnfallhilfeCallListListener implements View.OnClickListener {
    final Unfallhilfe unfallhilfeScreen;

    UnfallhilfeCallListListener(Unfallhilfe unfallhilfeScreen) {
        this.unfallhilfeScreen = unfallhilfeScreen;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(view.getContext(), Wichtige_Rufnummer.class);
        // Sets the shared static NavigationActivity.navLaunched to 1 before the new screen is
        // started.
        NavigationActivity.navLaunched = 1;
        this.unfallhilfeScreen.startActivity(myIntent);
        // Only replaces the default transition when called right after startActivity.
        this.unfallhilfeScreen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
