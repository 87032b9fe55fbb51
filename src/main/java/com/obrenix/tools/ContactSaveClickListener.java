/*
 * Dialog button handler that opens the contacts app to create a contact for an e-mail address,
 * filled from the Scanner's contactParts: entries 0 and 1 form the name, entry 2 becomes a work
 * phone and entry 3 a fax, and each phone is added only when it is non-empty.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

class ContactSaveClickListener implements DialogInterface.OnClickListener {

    final Scanner scanner;
    final String email;

    ContactSaveClickListener(Scanner scanner, String email) {
        this.scanner = scanner;
        this.email = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.parse(String.format("mailto:%s", email)));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // When no contact matches the address, the contact is created directly instead of the user
        // being asked first.
        intent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true);
        // contactParts needs at least four non-null entries; the name joins the first two with a
        // space, so two empty parts give " ".
        intent.putExtra(ContactsContract.Intents.Insert.NAME, scanner.contactParts[0] + " " + scanner.contactParts[1]);

        if (!scanner.contactParts[2].equals("")) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, "Arbeit");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, scanner.contactParts[2]);
        }

        if (!scanner.contactParts[3].equals("")) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, "Fax (Beruflich)");
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, scanner.contactParts[3]);
        }

        intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        scanner.startActivity(intent);
    }
}
