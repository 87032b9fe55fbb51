/*
 * Click handler for the right "nichtAusweisbar" segment: it sets mwstMode 1 and puts "0" into
 * filter slot 34 through applyFilter.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class FahrzeugsucheTab1Click implements View.OnClickListener {
    final Fahrzeugsuche search;
    FahrzeugsucheTab1Click(Fahrzeugsuche search) { this.search = search; }

    public void onClick(View v) {
        search.mwstMode = 1;
        search.appData.applyFilter(new String[]{"0"}, new int[]{34});
        // The pressed drawable moves to the right segment while center and left get their plain
        // backgrounds.
        search.nichtAusweisbarLayout.setBackgroundResource(R.drawable.segmented_control_right_pressed);
        search.ausweisbarLayout.setBackgroundResource(R.drawable.segmented_control_center);
        search.beliebigLayout.setBackgroundResource(R.drawable.segmented_control_left);
    }
}
