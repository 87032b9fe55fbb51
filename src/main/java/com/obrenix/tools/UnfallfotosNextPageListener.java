/*
 * Moves from Schadenmeldung_unfallfotos to Schadenmeldung_Seite_Drei using the slide_right and
 * push_right_out animations.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class UnfallfotosNextPageListener implements View.OnClickListener {
    final Schadenmeldung_unfallfotos unfallfotosScreen;

    UnfallfotosNextPageListener(Schadenmeldung_unfallfotos unfallfotosScreen) {
        this.unfallfotosScreen = unfallfotosScreen;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(this.unfallfotosScreen.getApplicationContext(), Schadenmeldung_Seite_Drei.class);
        // Sets the static NavigationActivity.navLaunched to 1 before starting the screen.
        NavigationActivity.navLaunched = 1;
        this.unfallfotosScreen.startActivity(myIntent);
        // Only takes effect when called right after startActivity.
        this.unfallfotosScreen.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
