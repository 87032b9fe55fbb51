/*
 * Saves the text typed on the PPDetail_Text screen, then opens PPDetailEinstellen. It sets the
 * static PPDetail_Text.textSaved to 1, copies the text onto the screen and stores it under the
 * preference key edittext in myPrefs. Finally it starts the next screen with the slide_right
 * animations.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class PPDetailSaveTextListener implements View.OnClickListener {
    final EditText editText;
    final PPDetail_Text ppDetailText;

    PPDetailSaveTextListener(PPDetail_Text ppDetailText, EditText editText) {
        this.ppDetailText = ppDetailText;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        PPDetail_Text.textSaved = 1;
        this.ppDetailText.text = this.editText.getText().toString();
        SharedPreferences.Editor editor = this.ppDetailText.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
        // An empty field is stored as ---, while any other text, such as Halle 3, is stored
        // unchanged.
        editor.putString("edittext", !this.ppDetailText.text.equals("") ? this.ppDetailText.text : "---");
        // commit writes synchronously, so the value is stored before the next screen starts.
        editor.commit();
        Intent myIntent = new Intent(this.ppDetailText, PPDetailEinstellen.class);
        NavigationActivity.navLaunched = 1;
        this.ppDetailText.startActivity(myIntent);
        this.ppDetailText.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
    }
}
