/*
 * Stores the three entered values both on the screen object and in the "myPrefs" preferences, then
 * replaces the back stack and opens the next page. The fields are copied into the screen's members
 * first, so the stored strings and the members always match.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.obrenix.Startseite;
import com.kbm.R;

import java.util.ArrayList;

/**
 * Click-Listener für den Speichern-Button in
 * Schadenmeldung_Unfallgegner_S_Drei.
 *
 * Liest Kennzeichen, Hersteller und Modell des Unfallgegners aus den
 * Eingabefeldern und speichert sie in SharedPreferences. Setzt count=1,
 * setzt den Backstack und navigiert zu Seite zwei
 * (Schadenmeldung_Seite_Zwei) mit Slide-Right-Animation.
 */
class UnfallgegnerSaveClickListener implements View.OnClickListener {
    final Schadenmeldung_Unfallgegner_S_Drei drei;
    final EditText plateField;
    final EditText makeField;
    final EditText modelField;

    UnfallgegnerSaveClickListener(Schadenmeldung_Unfallgegner_S_Drei d, EditText p, EditText ma, EditText mo) {
        drei = d;
        plateField = p;
        makeField = ma;
        modelField = mo;
    }

    @Override
    public void onClick(View v) {
        drei.mKennzeichen_Gegner = plateField.getText().toString();
        drei.mHersteller_Gegner = makeField.getText().toString();
        drei.mModell_Gegner = modelField.getText().toString();
        SharedPreferences settings = drei.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("pakennzeichengegner", drei.mKennzeichen_Gegner);
        editor.putString("paherstellergegner", drei.mHersteller_Gegner);
        editor.putString("pamodellgegner", drei.mModell_Gegner);
        // commit writes synchronously, so the keys are already stored when the next page starts
        // and reads them.
        editor.commit();
        drei.count = 1;
        ArrayList<Class> list = new ArrayList<Class>();
        list.add(Startseite.class);
        list.add(Vorseite_Schadenmeldung.class);
        list.add(Schadenmeldung_Seite_Eins.class);
        // The back stack is replaced by a fresh three-entry list whose order is the order of the
        // adds above.
        drei.setBackStack(list);
        Intent in = new Intent(drei.getApplicationContext(), Schadenmeldung_Seite_Zwei.class);
        // The static flag is set before startActivity; NavigationActivity screens such as Notruf
        // check it in onStop to free their bitmaps.
        NavigationActivity.navLaunched = 1;
        drei.startActivity(in);
        // The transition override must come right after startActivity to apply to this switch.
        drei.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
