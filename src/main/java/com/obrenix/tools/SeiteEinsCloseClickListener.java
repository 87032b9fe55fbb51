/*
 * Clears the form's saved preferences and then calls owner.goBack(null). The reset runs first, so
 * the stored form values are already gone when the user navigates back.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteEinsCloseClickListener implements View.OnClickListener {
    final Schadenmeldung_Seite_Eins owner;

    SeiteEinsCloseClickListener( Schadenmeldung_Seite_Eins owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
                owner.resetFormPreferences();

                owner.goBack(null);
    }
}
