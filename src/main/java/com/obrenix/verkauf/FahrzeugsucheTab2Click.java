/*
 * Click handler for the center "ausweisbar" segment: it sets mwstMode 2, writes "1" into filter
 * slot 34 through applyFilter, and resets the left and right segments to unpressed so only the
 * center shows pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class FahrzeugsucheTab2Click implements View.OnClickListener {
    final Fahrzeugsuche search;
    FahrzeugsucheTab2Click(Fahrzeugsuche search) { this.search = search; }

    public void onClick(View v) {
        search.mwstMode = 2;
        search.appData.applyFilter(new String[]{"1"}, new int[]{34});
        search.ausweisbarLayout.setBackgroundResource(R.drawable.segmented_control_center_pressed);
        search.nichtAusweisbarLayout.setBackgroundResource(R.drawable.segmented_control_right);
        search.beliebigLayout.setBackgroundResource(R.drawable.segmented_control_left);
    }
}
