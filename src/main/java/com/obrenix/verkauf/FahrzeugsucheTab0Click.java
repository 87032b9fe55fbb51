/*
 * Click handler for the left "beliebig" segment: it sets mwstMode 0, applies an empty string to
 * filter slot 34, and marks only the left segment as pressed.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.kbm.R;

class FahrzeugsucheTab0Click implements View.OnClickListener {
    final Fahrzeugsuche search;
    FahrzeugsucheTab0Click(Fahrzeugsuche search) { this.search = search; }

    public void onClick(View v) {
        search.mwstMode = 0;
        // Across the three segments, mwstMode 0 maps to "", 1 to "0" and 2 to "1".
        search.appData.applyFilter(new String[]{""}, new int[]{34});
        search.beliebigLayout.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        search.nichtAusweisbarLayout.setBackgroundResource(R.drawable.segmented_control_right);
        search.ausweisbarLayout.setBackgroundResource(R.drawable.segmented_control_center);
    }
}
