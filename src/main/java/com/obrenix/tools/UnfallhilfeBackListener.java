/*
 * Opens Vorseite_Schadenmeldung from Unfallhilfe using the slide_left and push_left_out
 * animations.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class UnfallhilfeBackListener implements View.OnClickListener {
    final Unfallhilfe unfallhilfeScreen;

    UnfallhilfeBackListener(Unfallhilfe unfallhilfeScreen) {
        this.unfallhilfeScreen = unfallhilfeScreen;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(view.getContext(), Vorseite_Schadenmeldung.class);
        // Static flag on NavigationActivity, set to 1 before the screen starts.
        NavigationActivity.navLaunched = 1;
        this.unfallhilfeScreen.startActivity(myIntent);
        // Must follow startActivity directly to replace the default transition.
        this.unfallhilfeScreen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
