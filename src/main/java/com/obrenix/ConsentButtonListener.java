/*
 * Handles a tap on the consent screen's submit button. It first looks at entries 0, 1 and 2 of the
 * host's r() array; if any holds 4, it shows a notice that lists the matching Telefon, Mail or
 * Post lines and does not navigate. Only when none holds 4 does it start MailAllgemein, passing a
 * push marker on. The notice's OK button, handled by ConsentDialogListener, clears the tint on the
 * host's submitButton.
 */
package com.obrenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.kbm.R;

class ConsentButtonListener implements View.OnClickListener {
    final Dse settings;

    ConsentButtonListener(Dse dse) {
        this.settings = dse;
    }

    public void onClick(View v) {
        AlertDialog dialog;
        String warningString;
        ((ImageView) v).setColorFilter(Color.argb(0, 0, 0, 0));
        // Example: with r() of {4, 1, 4}, the Telefon and Post lines are added and questionTextB
        // stays empty.
        if (this.settings.appData.r()[0] == 4 || this.settings.appData.r()[1] == 4 || this.settings.appData.r()[2] == 4) {
            if (this.settings.appData.r()[0] != 4) {
                this.settings.questionTextA = "";
            } else {
                this.settings.questionTextA = "\n=> Telefon";
            }
            if (this.settings.appData.r()[1] != 4) {
                this.settings.questionTextB = "";
            } else {
                this.settings.questionTextB = "\n=> Mail";
            }
            if (this.settings.appData.r()[2] != 4) {
                this.settings.questionTextC = "";
            } else {
                this.settings.questionTextC = "\n=> Post";
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Sie haben noch nicht ihr Einverst\u00e4ndnis bzw. Ihre Ablehnung zur Kontaktaufnahme gegeben. Wenn wir mit Ihnen Kontakt aufnehmen d\u00fcrfen, k\u00f6nnen wir in Zukunft noch besser auf Ihre Bed\u00fcrfnisse eingehen:");
            stringBuilder.append(this.settings.questionTextA);
            stringBuilder.append(this.settings.questionTextB);
            stringBuilder.append(this.settings.questionTextC);
            warningString = stringBuilder.toString();
        } else {
            warningString = "";
        }
        // An empty text means no entry was 4, so the code goes on to navigation; otherwise the
        // dialog is shown and the method returns without starting anything.
        if (!warningString.equals("")) {
            dialog = new AlertDialog.Builder(this.settings).create();
            dialog.setTitle("Hinweis");
            dialog.setMessage(warningString);
            dialog.setButton("OK", new ConsentDialogListener(this));
            dialog.show();
            return;
        }
        Intent newActivity = new Intent(v.getContext(), MailAllgemein.class);
        // Loading and MapMainActivity free their images in onStop only when this flag is 1, so it
        // is set before the new screen starts.
        NavigationActivity.navLaunched = 1;
        // A push extra of "1" or "2" is passed on as "2"; any other value, or no extra, adds
        // nothing. hasExtra is checked first, so the value is read only when the key exists.
        if (this.settings.getIntent().hasExtra("push") && (this.settings.getIntent().getStringExtra("push").equals("1") || this.settings.getIntent().getStringExtra("push").equals("2"))) {
            newActivity.putExtra("push", "2");
        }
        this.settings.startActivity(newActivity);
        this.settings.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
