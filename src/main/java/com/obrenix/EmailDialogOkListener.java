/*
 * OK handler of the e-mail dialog on the Loading screen. An empty address, or one without "@",
 * gets an error toast and the push dialog is shown again. A valid address is stored in settings
 * slot 3. The app then either runs the customer check when online, or goes on to view setup and
 * permission requests when offline.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class EmailDialogOkListener implements DialogInterface.OnClickListener
{
    final EditText emailField;
    final Loading loading;

    EmailDialogOkListener( Loading screen,
                           EditText email)
    {
        this.loading = screen;
        this.emailField = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the presence of "@" is checked: "a@b" passes, while "" and "ab" are rejected.
        if ( emailField.getText().toString().equals( "" ) || !emailField.getText().toString().contains( "@" ) )
        {
            dialog.cancel();
            Toast.makeText(loading, "Fehler ung\u00fcltige Adresse angegeben!", Toast.LENGTH_SHORT).show();
            loading.showPushDialog();
        }
        else
        {
            // The value and index arrays pair by position, so the address is written into slot 3.
            loading.globalData.updateSettings(new String[]{emailField.getText().toString()}, new int[]{3});

            if (loading.isNetworkConnected())
            {
                // The progress bar is shown before the check task starts, so the wait is visible.
                loading.retryProgressBar.setVisibility(View.VISIBLE);
                loading.new CustomerCheckTask().execute();
            }
            else
                loading.initViewsAndRequestPermissions();
        }
    }
}
