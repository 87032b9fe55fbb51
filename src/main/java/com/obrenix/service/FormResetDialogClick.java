package com.obrenix.service;

import android.content.DialogInterface;

/**
 * Confirmed reset of the appointment form: clears all values, then refreshes the views.
 */
class FormResetDialogClick implements DialogInterface.OnClickListener {
    final DeleteFormDialogListener holder;
    FormResetDialogClick(DeleteFormDialogListener d) {
        holder = d;
    }
    public void onClick(DialogInterface dialog, int which) {
        // Short local name; it refers to the same screen as holder.screen.
        Servicetermin s = holder.screen; // alias for less writing

        //text edit fields
        s.locationString = "";
        s.advisor = "";
        s.lastPickerValue = "";
        s.plate = "";
        s.birthDate = "";
        s.comment = "";
        s.fallbackText = "";
        s.pendingPickerValue = "";
        s.firstName = "";
        s.lastName =  "";
        s.company =  "";
        s.street = "";
        s.houseNumber =  "";
        s.city = "";
        s.zip =  "";
        s.email = "";
        s.phone =  "";
        s.message = "";
        //checkbox states
        for (int i = 0; i < 6; i++) {
            holder.screen.serviceChecked[i] = false;
        }

        //segmented radio switch states
        s.addressIndex = 0;
        s.salutationIndex = 0;
        s.phoneIndex = 0;
        s.mailIndex = 0;
        s.postIndex = 0;

        //text in segmented button field due to radio switch state
        s.salutation = "Herr";
        s.addressType = "Privat";
        s.copyByPhone = "Nein";
        s.copyByMail = "Nein";
        s.copyByPost = "Nein";
        s.mondayCode = "mon";

        //update edit text fields after clearing the value pointers
        s.advisorInput.setText(s.advisor);
        s.plateInput.setText(s.plate);
        // The birth date value is shown again after being cleared above.
        s.birthDateText.setText(s.birthDate);
        s.firstNameInput.setText(s.firstName);
        s.lastNameInput.setText(s.lastName);
        s.companyInput.setText(s.company);
        s.streetInput.setText(s.street);
        s.houseNumberInput.setText(s.houseNumber);
        s.cityInput.setText(s.city);
        s.zipInput.setText(s.zip);
        s.emailInput.setText(s.email);
        s.phoneInput.setText(s.phone);
        s.messageInput.setText(s.message);

        //date and time
        s.dateView.setText("");
        s.timeView.setText("");

        //update radio switches
        s.updateSegmentedButtons();

    }
}
