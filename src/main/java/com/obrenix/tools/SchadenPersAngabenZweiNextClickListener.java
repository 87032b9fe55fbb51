/*
 * Next-button handler on the second personal-details page of the damage report. It copies the
 * plate text into the activity and saves it under pakennzeichen in the myPrefs preferences. It
 * then sets the activity's mode and moves to the third page with a slide-left transition.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class SchadenPersAngabenZweiNextClickListener implements View.OnClickListener {
    final Schadenmeldung_Pers_Angaben_S_Zwei owner;
    final EditText plateField;

    SchadenPersAngabenZweiNextClickListener(Schadenmeldung_Pers_Angaben_S_Zwei paramSchadenmeldung_Pers_Angaben_S_Zwei, EditText paramEditText) {
        this.owner = paramSchadenmeldung_Pers_Angaben_S_Zwei;
        this.plateField = paramEditText;
    }

    public void onClick(View paramView) {
        // An empty field yields an empty string here, and that is what gets saved.
        this.owner.savedLicensePlate = this.plateField.getText().toString();
        SharedPreferences localSharedPreferences = this.owner.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString("pakennzeichen", this.owner.savedLicensePlate);
        // commit blocks until the value is written, so it is stored before the next page is
        // started.
        localEditor.commit();
        this.owner.mode = 0;
        this.owner.mode = 1;
        // The intent is built on the application context, but the activity itself starts it.
        Intent localIntent = new Intent(this.owner.getApplicationContext(), Schadenmeldung_Pers_Angaben_S_Drei.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(localIntent);
        this.owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
