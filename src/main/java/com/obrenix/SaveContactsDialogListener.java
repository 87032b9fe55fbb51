/*
 * Runs when the user confirms saving contact data. It copies the nine contact edit fields of the
 * mail screen into its spare text fields and builds a comma-joined settings string. It stores that
 * string as the einstellung_form backup setting, writes the same values to the database through
 * saveFormSettings, and then goes back.
 */
package com.obrenix;

import android.content.DialogInterface;

import datenbank.SettingsBackup;

class SaveContactsDialogListener implements DialogInterface.OnClickListener
{
    final ContactSaveClickListener host;

    SaveContactsDialogListener(ContactSaveClickListener listener)
    {
        host = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Mapping used below: spareText1 city, 2 email, 3 phone, 4 postal code, 5 house number, 6
        // street, 7 last name, 8 company, 9 first name.
        host.host.spareText1 = host.host.cityField.getText().toString();
        host.host.spareText2 = host.host.emailField.getText().toString();
        host.host.spareText3 = host.host.phoneField.getText().toString();
        host.host.spareText4 = host.host.postalCodeField.getText().toString();
        host.host.spareText5 = host.host.houseNumberField.getText().toString();
        host.host.spareText6 = host.host.streetField.getText().toString();
        host.host.spareText7 = host.host.lastNameField.getText().toString();
        host.host.spareText8 = host.host.companyField.getText().toString();
        host.host.spareText9 = host.host.firstNameField.getText().toString();
        // The mail copy flag is 1 only when mailCopyIndex is 2, and 0 for any other index.
        int checkMailBool = 0;
        if (host.host.mailCopyIndex == 2) checkMailBool = 1;
        // Field order: salutation, first name, last name, birthday, company, street, house number,
        // postal code, city, address type, email, phone, message, mail copy flag, copy email.
        // Values are joined as they are, with no quoting.
        String settingsStr = host.host.salutation + "," + host.host.spareText9 + "," + host.host.spareText7 + "," + host.host.birthday + "," +
                host.host.spareText8 + "," + host.host.spareText6 + "," + host.host.spareText5 + "," + host.host.spareText4 + "," + host.host.spareText1 + "," + host.host.addressType + "," + host.host.spareText2 + "," + host.host.spareText3 + "," + host.host.messageField.getText() + "," +
                checkMailBool + "," + host.host.copyEmail;

        new SettingsBackup(host.host.activity, host.host.appData).saveSetting("einstellung_form", settingsStr);

        // Passes the same fifteen values in the same order as the backup string, with the message
        // and the flag converted to strings.
        host.host.db.saveFormSettings(host.host.salutation,
                host.host.spareText9,
                host.host.spareText7,
                host.host.birthday,
                        host.host.spareText8,
                        host.host.spareText6,
                        host.host.spareText5,
                        host.host.spareText4,
                        host.host.spareText1,
                        host.host.addressType,
                        host.host.spareText2,
                        host.host.spareText3,
                        host.host.messageField.getText() + "",
                        checkMailBool + "",
                        host.host.copyEmail);
        // Goes back only after both the backup setting and the database write have been issued.
        host.host.goBack(null);
    }
}
