/*
 * Handles the back click of a mail screen. On the settings screen, unless element 1 of the
 * settings parts equals "push", it asks in a dialog whether to save contact changes: Ja goes to
 * SaveContactsDialogListener and Nein to ClearCallbackListener. Otherwise it goes back at once,
 * passing "push" only when the intent's push extra is "1" or "2".
 */
package com.obrenix;

import android.app.AlertDialog;
import android.view.View;

class ContactSaveClickListener implements View.OnClickListener
{
    final MailAllgemein host;
    
    ContactSaveClickListener(MailAllgemein mail)
    {
        host = mail;
    }

    @Override
    public void onClick(View v)
    {
        if (host.currentClass == Einstellungen.class && (!host.appData.getSettingsParts()[1].equals("push")))
        {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    host).create();

            alertDialog.setTitle("Kontaktdaten");
            alertDialog.setMessage("Wollen Sie die Änderungen an Ihren Kontaktdaten speichern?");

            alertDialog.setButton("Nein", new ClearCallbackListener(this));
            alertDialog.setButton2("Ja", new SaveContactsDialogListener(this));
            alertDialog.show();
        } else
        {
            if (host.getIntent().hasExtra("push"))
            {
                // Any other push value goes back with null, the same as having no push extra.
                if (host.getIntent().getStringExtra("push").equals("1") || host.getIntent().getStringExtra("push").equals("2"))
                    host.goBack("push");
                else
                    host.goBack(null);
            } else
            {
                host.goBack(null);
            }
        }
    }
}
