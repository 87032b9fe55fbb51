/*
 * Opens the Schadenmeldung_Unfallhergang screen from Schadenmeldung_Seite_Drei with a slide-left
 * transition.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class UnfallherganClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Drei seiteDrei;

    UnfallherganClickListener(Schadenmeldung_Seite_Drei schadenmeldung_Seite_Drei) {
        this.seiteDrei = schadenmeldung_Seite_Drei;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.seiteDrei.getApplicationContext(), Schadenmeldung_Unfallhergang.class);
        // This must be set before launching: onStop methods such as those in Schritt_2 and
        // Taschenlampe recycle their bitmaps only while it is 1, and then reset it.
        NavigationActivity.navLaunched = 1;
        this.seiteDrei.startActivity(intent);
        // overridePendingTransition must follow startActivity to replace the default transition
        // with these two animations.
        this.seiteDrei.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
