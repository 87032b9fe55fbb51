/*
 * Validates the test-drive form and then submits it. Each of the 17 entries of getRequiredFields()
 * that equals "1" makes one field mandatory, and each failing check writes its message into
 * probefahrt.errorMessage, so only the last failure is shown. An empty message leads to a dialog
 * asking for a copy address, or, when copyCount is not 1, straight to sendRequest with an empty
 * copyEmail.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/* VALIDATE THE TEST DRIVE FORM AND SUBMIT IT */

class ProbefahrtSubmitListener implements View.OnClickListener {
	final Probefahrt probefahrt;

	ProbefahrtSubmitListener(Probefahrt probefahrt) {
		this.probefahrt = probefahrt;
	}

	@Override
	public void onClick(View v) {
		// get input values
		String modell1 = probefahrt.modelField.getText()
				.toString();
		String ort1 = probefahrt.cityField.getText()
				.toString();
		String email1 = probefahrt.emailField.getText()
				.toString();
		String telefon1 = probefahrt.phoneField.getText()
				.toString();
		String postleitzahl1 = probefahrt.zipField.getText()
				.toString();
		String hausnummer1 = probefahrt.houseNumberField.getText()
				.toString();
		String strasse1 = probefahrt.streetField.getText()
				.toString();
		String nachname1 = probefahrt.lastNameField.getText()
				.toString();
		String firma1 = probefahrt.companyField.getText()
				.toString();
		String vornamen1 = probefahrt.firstNameField.getText()
				.toString();

		// fail if form is invalid
		probefahrt.errorMessage = new String();
		// Checks are independent and run in index order, so later failures overwrite earlier ones:
		// with model and phone both required and empty, only the phone message appears.
		// getRequiredFields() must have at least 17 entries.
		if ((probefahrt.appData.getRequiredFields()[0])
				.equals("1")) {
			if ((modell1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie ein Modell an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[1])
				.equals("1")) {
			// Choice fields such as fuel count as filled only for index 1 or 2; any other value,
			// including 0, fails the check.
			if ((probefahrt.fuelIndex != 2)
					&& (probefahrt.fuelIndex != 1)) {
				probefahrt.errorMessage = "Bitte geben Sie einen Kraftstoff an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[2])
				.equals("1")) {
			if ((probefahrt.gearIndex != 2)
					&& (probefahrt.gearIndex != 1)) {
				probefahrt.errorMessage = "Bitte geben Sie ein Getriebe an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[3])
				.equals("1")) {
			if (probefahrt.dateField.getText()
					.toString().equals("")) {
				probefahrt.errorMessage = "Bitte geben Sie ein Datum an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[4])
				.equals("1")) {
			if (probefahrt.timeField.getText()
					.toString().equals("")) {
				probefahrt.errorMessage = "Bitte geben Sie eine Uhrzeit an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[5])
				.equals("1")) {
			if ((probefahrt.sexIndex != 2)
					&& (probefahrt.sexIndex != 1)) {
				probefahrt.errorMessage = "Bitte geben Sie eine Anrede an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[6])
				.equals("1")) {
			if ((vornamen1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie einen Vornamen an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[7])
				.equals("1")) {
			if ((nachname1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie einen Nachnamen an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[8])
				.equals("1")) {
			// birthdate is a stored string rather than an input field, so it is compared directly.
			if ((probefahrt.birthdate.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie ein Geburtsdatum an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[9])
				.equals("1")) {
			if ((firma1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie eine Firma an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[10])
				.equals("1")) {
			if ((strasse1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie eine Straße an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[11])
				.equals("1")) {
			if ((hausnummer1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie eine Hausnummer an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[12])
				.equals("1")) {
			if ((postleitzahl1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie eine Postleitzahl an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[13])
				.equals("1")) {
			if ((ort1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie einen Ort an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[14])
				.equals("1")) {
			if ((probefahrt.customerTypeIndex != 2)
					&& (probefahrt.customerTypeIndex != 1)) {
				probefahrt.errorMessage = "Bitte geben Sie einen Adresstyp an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[15])
				.equals("1")) {
			if (email1.equals("")) {
				probefahrt.errorMessage = "Bitte geben Sie eine E-Mail Adresse an!";
			}
		}
		if ((probefahrt.appData.getRequiredFields()[16])
				.equals("1")) {
			if ((telefon1.equals(""))) {
				probefahrt.errorMessage = "Bitte geben Sie eine Telefonnummer an!";
			}
		}
		// This check ignores the required flags and runs last, so the placeholder date text always
		// replaces any other message.
		if (probefahrt.dateField.getText().toString().equals(
				"Bitte wählen...")) {
			probefahrt.errorMessage = "Bitte wählen Sie ein gewünschtes Datum!";
		}
		// Any non-empty message shows the error dialog, and nothing is sent.
		if (!probefahrt.errorMessage.equals("")) {
			AlertDialog alert = new AlertDialog.Builder(
					probefahrt).create();
			alert.setTitle("Fehler");
			alert.setMessage(probefahrt.errorMessage);
			alert.setButton("Ok", new ErrorDialogOkListener(this));
			alert.show();
		} else {
			// dialog if user wants a copy sent to him
			if (probefahrt.copyCount == 1) {
				AlertDialog alert = new AlertDialog.Builder(
						probefahrt).create();
				alert.setTitle("Kopie");
				alert.setMessage("Bitte E-Mail für die Kopie eintragen:");
				final EditText editText = new EditText(
						probefahrt);
				alert.setView(editText);
				alert.setButton("Abbrechen", new ValidationCancelListener(this));
				alert.setButton2("Okay", new EmailConfirmListener(this,
						editText));
				alert.show();
			} else {
				// send the request without a copy
				probefahrt.copyEmail = "";
				probefahrt.sendRequest();
			}
		}
	}
}
