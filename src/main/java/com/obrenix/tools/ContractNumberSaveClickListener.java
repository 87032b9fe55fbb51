/*
 * Saves the entered policy number on click, gives the owner a new navigation back stack, and opens
 * the second damage-report page with a right-slide transition.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.util.ArrayList;

class ContractNumberSaveClickListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Drei owner;
    final EditText numberField;

    ContractNumberSaveClickListener( Schadenmeldung_Pers_Angaben_S_Drei owner, EditText numberField ) {
        this.owner = owner;
        this.numberField = numberField;
    }

    @Override
    public void onClick(View view) {
                // The text is kept on the owner as well as in preferences; an empty field saves an
                // empty string.
                owner.policyNumber = numberField.getText().toString();

                // Daten in Shared Preferences speichern
                SharedPreferences persAngaben = owner.getSharedPreferences( "myPrefs", Context.MODE_PRIVATE );
                SharedPreferences.Editor persAngabenEdit = persAngaben.edit();

                persAngabenEdit.putString( "pavertragsnummer", owner.policyNumber);
                // commit() writes synchronously, so the value is stored before the next page is
                // started.
                persAngabenEdit.commit();

            owner.unusedCounter=1;

            // neuer Navi backStack
            ArrayList<Class> backstack = new ArrayList<Class>();
            backstack.add( com.obrenix.Startseite.class);
            backstack.add( com.obrenix.tools.Vorseite_Schadenmeldung.class);
            backstack.add(Schadenmeldung_Seite_Eins.class);

            owner.setBackStack(backstack);

            Intent weiterScreen = new Intent( owner.getApplicationContext(), Schadenmeldung_Seite_Zwei.class );
            // The flag is set before startActivity, so it is already 1 when the next page starts.
            NavigationActivity.navLaunched = 1;
            owner.startActivity( weiterScreen );
            // overridePendingTransition must come right after startActivity to apply to this
            // transition.
            owner.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
