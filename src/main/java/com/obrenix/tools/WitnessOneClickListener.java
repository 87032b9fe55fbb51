/*
 * Click handler that calls goBack on the Schadenmeldung_Zeuge_S_Eins page, passing null as its
 * argument.
 */
package com.obrenix.tools;

import android.view.View;

class WitnessOneClickListener implements View.OnClickListener {

    final Schadenmeldung_Zeuge_S_Eins witnessOnePage;

    WitnessOneClickListener(Schadenmeldung_Zeuge_S_Eins eins) {
        witnessOnePage = eins;
    }

    @Override
    public void onClick(View v) {
        witnessOnePage.goBack(null);
    }
}
