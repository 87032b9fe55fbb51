/*
 * Delayed step of a parking-list click: it sets navLaunched to 1 and starts Checkliste from the
 * parking list with the slide-left transition.
 */
package com.obrenix.verkauf;

import android.content.Intent;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkplatzOpenRunnable implements Runnable {
    final ParkplatzClickListener2 opener;

    ParkplatzOpenRunnable(ParkplatzClickListener2 opener) { this.opener = opener; }

    public void run() {
        Intent intent = new Intent(opener.parkingList, Checkliste.class);
        NavigationActivity.navLaunched = 1;
        opener.parkingList.startActivity(intent);
        // overridePendingTransition comes right after startActivity so that it applies to this
        // launch.
        opener.parkingList.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
