/*
 * Copies the four opponent fields from the form into the owner and into preferences, and stores
 * the driver id as text. It then opens opponent page three with a left-slide transition.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class GegnerSaveClickListener implements View.OnClickListener {
    final Schadenmeldung_Unfallgegner_S_Zwei owner;
    /**
     * The four text fields are read on each click, not at construction, so edits made after setup
     * are saved.
     */
    final EditText vornameField;
    final EditText nachnameField;
    final EditText anbieterField;
    final EditText vertragsnummerField;

    GegnerSaveClickListener( Schadenmeldung_Unfallgegner_S_Zwei owner, EditText vornameField,
                             EditText nachnameField, EditText anbieterField, EditText vertragsnummerField ) {
        this.owner = owner;
        this.vornameField = vornameField;
        this.nachnameField = nachnameField;
        this.anbieterField = anbieterField;
        this.vertragsnummerField = vertragsnummerField;
    }

    @Override
    public void onClick(View view) {
        owner.mVorname_Gegner = vornameField.getText().toString();
        owner.mNachname_Gegner = nachnameField.getText().toString();
        owner.mAnbieter_Gegner = anbieterField.getText().toString();
        owner.mVertragsnummer_Gegner = vertragsnummerField.getText().toString();

        SharedPreferences persAngaben = owner.getSharedPreferences( "myPrefs", Context.MODE_PRIVATE );
        SharedPreferences.Editor persAngabenEdit = persAngaben.edit();

        persAngabenEdit.putString( "pavornamegegnere", owner.mVorname_Gegner );
        persAngabenEdit.putString( "panachnamegegnere", owner.mNachname_Gegner );
        persAngabenEdit.putString( "paanbietergegner", owner.mAnbieter_Gegner );
        persAngabenEdit.putString( "pavertragsnummergegner", owner.mVertragsnummer_Gegner );

        // String concatenation turns the id into text, so 3 becomes "3". If the id is a null
        // reference, the stored text is "null".
        persAngabenEdit.putString( "pafahreridgegner", (owner.mFahrer_id_Gegner + "") );

        // commit() writes synchronously, so all five values are stored before the next page opens.
        persAngabenEdit.commit();

        owner.count=0;
        owner.count=1;

        Intent weiterScreen = new Intent( owner.getApplicationContext(), Schadenmeldung_Unfallgegner_S_Drei.class );
        // The flag is set before startActivity, so it is already 1 when page three starts.
        NavigationActivity.navLaunched = 1;
        owner.startActivity( weiterScreen );
        owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
