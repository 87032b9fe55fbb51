/*
 * Starts Schadenmeldung_Unfallort from Schadenmeldung_Seite_Drei with a slide-left transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class OpenUnfallortClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei screen;

    OpenUnfallortClickListener(Schadenmeldung_Seite_Drei screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.screen.getApplicationContext(), Schadenmeldung_Unfallort.class);
        // The leaving screen's onStop reads this flag to decide whether to release its images.
        NavigationActivity.navLaunched = 1;
        this.screen.startActivity(intent);
        // overridePendingTransition must come right after startActivity to replace the default
        // animation for this launch.
        this.screen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
