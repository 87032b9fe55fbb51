/*
 * Saves the eight opponent contact fields of Schadenmeldung_Unfallgegner_S_Eins and moves on to
 * the second opponent page. On click it copies each EditText into the screen's matching field,
 * writes those strings to "myPrefs" under the pa…gegner keys, records progress in appData and then
 * starts Schadenmeldung_Unfallgegner_S_Zwei.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class UnfallgegnerSaveClickListener2 implements View.OnClickListener {
    final Schadenmeldung_Unfallgegner_S_Eins screen;
    final EditText vornameField;
    final EditText nachnameField;
    final EditText strasseField;
    final EditText plzField;
    final EditText ortField;
    final EditText landField;
    final EditText telefonField;
    final EditText emailField;

    /**
     * Argument order matters: if two arguments are swapped, the street text, for example, is saved
     * under the postal-code key.
     */
    UnfallgegnerSaveClickListener2(Schadenmeldung_Unfallgegner_S_Eins screen, EditText vornameField, EditText nachnameField, EditText strasseField, EditText plzField, EditText ortField, EditText landField, EditText telefonField, EditText emailField) {
        this.screen = screen;
        this.vornameField = vornameField;
        this.nachnameField = nachnameField;
        this.strasseField = strasseField;
        this.plzField = plzField;
        this.ortField = ortField;
        this.landField = landField;
        this.telefonField = telefonField;
        this.emailField = emailField;
    }

    @Override
    public void onClick(View view) {
        // The screen's fields are updated first, so the screen's state and the stored values
        // agree.
        this.screen.mVorname_Gegner = this.vornameField.getText().toString();
        this.screen.mNachname_Gegner = this.nachnameField.getText().toString();
        this.screen.mStrasse_Gegner = this.strasseField.getText().toString();
        this.screen.mPlz_Gegner = this.plzField.getText().toString();
        this.screen.mOrt_Gegner = this.ortField.getText().toString();
        this.screen.mLand_Gegner = this.landField.getText().toString();
        this.screen.mTelefon_Gegner = this.telefonField.getText().toString();
        this.screen.mEmail_Gegner = this.emailField.getText().toString();

        // Empty fields are stored as empty strings, not skipped, so a later read finds every key
        // present.
        SharedPreferences.Editor edit = this.screen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        edit.putString("pavornamegegner", this.screen.mVorname_Gegner);
        edit.putString("panachnamegegner", this.screen.mNachname_Gegner);
        edit.putString("pastrassegegner", this.screen.mStrasse_Gegner);
        edit.putString("paplzgegner", this.screen.mPlz_Gegner);
        edit.putString("paortgegner", this.screen.mOrt_Gegner);
        edit.putString("palandgegner", this.screen.mLand_Gegner);
        edit.putString("patelefongegner", this.screen.mTelefon_Gegner);
        edit.putString("paemailgegner", this.screen.mEmail_Gegner);
        // commit is synchronous, so the next page can read these values as soon as it starts.
        edit.commit();

        // Stores the string "1" at slot 4 of appData; the two arrays are paired by position.
        this.screen.appData.setValues(new String[]{"1"}, new int[]{4});

        Intent intent = new Intent(this.screen.getApplicationContext(), Schadenmeldung_Unfallgegner_S_Zwei.class);
        // Set before startActivity, so the flag is already 1 when this screen stops.
        NavigationActivity.navLaunched = 1;
        this.screen.startActivity(intent);
        this.screen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
