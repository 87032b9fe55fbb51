/*
 * Saves the typed description on Schadenmeldung_Unfallhergang and then leaves the screen. It
 * records the entry in appData, copies the text onto the screen as schadenHergang, stores it under
 * the preference key schade_hergang in myPrefs and calls goBack.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

class UnfallhergangSaveListener implements View.OnClickListener {
    final EditText editText;
    final Schadenmeldung_Unfallhergang unfallhergangScreen;

    UnfallhergangSaveListener(Schadenmeldung_Unfallhergang unfallhergangScreen, EditText editText) {
        this.unfallhergangScreen = unfallhergangScreen;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Marks the description as given (form slot 1), as page three reads it.
        String[] permissions = new String[]{"1"};
        int[] grantResults = new int[]{1};
        this.unfallhergangScreen.appData.setValues(permissions, grantResults);
        this.unfallhergangScreen.schadenHergang = this.editText.getText().toString();
        SharedPreferences.Editor editor = this.unfallhergangScreen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        // An empty field is stored as ---; any other text is stored unchanged.
        editor.putString("schade_hergang", !this.unfallhergangScreen.schadenHergang.equals("") ? this.unfallhergangScreen.schadenHergang : "---");
        editor.commit();
        // Runs after commit, which writes synchronously, so the value is stored before the screen
        // goes back.
        this.unfallhergangScreen.goBack(null);
    }
}
