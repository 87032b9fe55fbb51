/*
 * Click listener that sends the Schadenmeldung_Unfallgegner_S_Eins screen back one step by calling
 * goBack with a null argument.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallgegnerClickListener implements View.OnClickListener {
    final Schadenmeldung_Unfallgegner_S_Eins unfallgegner;

    UnfallgegnerClickListener(Schadenmeldung_Unfallgegner_S_Eins schadenmeldung_Unfallgegner_S_Eins) {
        this.unfallgegner = schadenmeldung_Unfallgegner_S_Eins;
    }

    /**
     * Back to the previous page with the default animation.
     */
    public void onClick(View v) {
        this.unfallgegner.goBack(null);
    }
}
