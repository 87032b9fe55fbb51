/*
 * Makes the navigationBar of Schadenmeldung_Pers_Angaben_S_Eins visible and then calls
 * owner.toggleNavigation(), so the bar is already shown when the toggle runs.
 */
package com.obrenix.tools;

import android.view.View;

class PersonalEinsShowClickListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Eins owner;

    PersonalEinsShowClickListener( Schadenmeldung_Pers_Angaben_S_Eins owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            // Navigationsleiste anzeigen
            owner.navigationBar.setVisibility( View.VISIBLE );
            owner.toggleNavigation();

                }
            }
