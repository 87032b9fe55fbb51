package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.kbm.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Click handler for the trade-in form's submit button; every state it reads and writes lives on
 * outer.outer, reached through the handlers object it is given.
 */
class InzahlungnahmeSubmitListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers outer;

    InzahlungnahmeSubmitListener(Inzahlungnahme.InzahlungnahmeHandlers outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // The step counter is raised before any branch is tested, so each branch sees the new
        // value; a click that leaves step at 1, 3, 7 or above 8 does nothing but advance the
        // counter.
        outer.outer.step++;

        if (outer.outer.step == 2) {
            outer.outer.onStep2();

        } else if (outer.outer.step == 4) {
            outer.outer.onStep4();

        } else if (outer.outer.step == 5) {

            outer.outer.onStep5();

        } else if (outer.outer.step == 8) {

            outer.outer.onStep8();

        } else if (outer.outer.step == 6) {

            // Step is pushed back to 5, so every later click raises it to 6 again and repeats this
            // validation and send, whether or not the previous attempt failed.
            outer.outer.step = 5;

            // Feature Optionswerte erhalten:

            for (int i = 0; i < 15; i++) {

                // Flag 1 maps to the first label and 0 to the second; any other value means the
                // question was not answered and becomes "Keine Angabe". Index 0 is doors and index
                // 1 is gearbox; indices 2 to 14 are yes/no.
                if (outer.outer.featureFlags[i] == 1) {
                    if (i == 0) {
                        outer.outer.featureTexts[i] = "3 T\u00fcren";

                    } else if (i == 1) {
                        outer.outer.featureTexts[i] = "automatik";

                    } else {
                        outer.outer.featureTexts[i] = "Ja";
                    }

                } else if (outer.outer.featureFlags[i] == 0) {
                    if (i == 0) {
                        outer.outer.featureTexts[i] = "5 T\u00fcren";

                    } else if (i == 1) {
                        outer.outer.featureTexts[i] = "manuell";
                    } else {
                        outer.outer.featureTexts[i] = "Nein";
                    }

                } else {
                    outer.outer.featureTexts[i] = "Keine Angabe";
                }
            }

            // Kontakt Optionswerte erhalten:

            for (int i = 0; i < 3; i++) {

                // contactFlags() is called again for each comparison, so it is read up to twice
                // per index.
                if (outer.outer.navigation.contactFlags()[i] == 1) {
                    outer.outer.contactTexts[i] = "Ja";
                } else if (outer.outer.navigation.contactFlags()[i] == 0) {
                    outer.outer.contactTexts[i] = "Nein";
                } else {
                    outer.outer.contactTexts[i] = "Keine Angabe";
                }
            }

            // Karosserie Optionswerte erhalten:

            for (int i = 0; i < 4; i++) {

                // The four body areas share one index meaning, 0 to 3 standing for scratch, dent,
                // bump and glass damage, matching the order used in the mail text.
                if (outer.outer.frontFlags[i] == 1) {
                    outer.outer.frontTexts[i] = "Ja";
                } else if (outer.outer.frontFlags[i] == 0) {
                    outer.outer.frontTexts[i] = "Nein";
                } else {
                    outer.outer.frontTexts[i] = "Keine Angabe";
                }

                if (outer.outer.frontDoorFlags[i] == 1) {
                    outer.outer.frontDoorTexts[i] = "Ja";
                } else if (outer.outer.frontDoorFlags[i] == 0) {
                    outer.outer.frontDoorTexts[i] = "Nein";
                } else {
                    outer.outer.frontDoorTexts[i] = "Keine Angabe";
                }

                if (outer.outer.rearDoorFlags[i] == 1) {
                    outer.outer.rearDoorTexts[i] = "Ja";
                } else if (outer.outer.rearDoorFlags[i] == 0) {
                    outer.outer.rearDoorTexts[i] = "Nein";
                } else {
                    outer.outer.rearDoorTexts[i] = "Keine Angabe";
                }

                if (outer.outer.trunkFlags[i] == 1) {
                    outer.outer.trunkTexts[i] = "Ja";
                } else if (outer.outer.trunkFlags[i] == 0) {
                    outer.outer.trunkTexts[i] = "Nein";
                } else {
                    outer.outer.trunkTexts[i] = "Keine Angabe";
                }
            }

            // Zustand Optionswert erhalten:

            if (outer.outer.gradeFlags[0] == 1) {
                outer.outer.gradeText = "Note 1";

            } else if (outer.outer.gradeFlags[1] == 1) {
                outer.outer.gradeText = "Note 2";

            } else if (outer.outer.gradeFlags[2] == 1) {
                outer.outer.gradeText = "Note 3";

            } else if (outer.outer.gradeFlags[3] == 1) {
                outer.outer.gradeText = "Note 4";

            } else if (outer.outer.gradeFlags[4] == 1) {
                outer.outer.gradeText = "Note 5";

            } else if (outer.outer.gradeFlags[5] == 1) {
                outer.outer.gradeText = "Note 6";

            } else {
                outer.outer.gradeText = "Nicht Angegeben";
            }

            // Geschlecht String erhalten:

            String gender;
            // Only flag 0 is checked here; any value other than 0, including an unanswered state,
            // produces "Herr".
            if (outer.outer.genderFlags[0] == 0) {
                gender = "Frau";
            } else {
                gender = "Herr";
            }

            // Persönliche Daten in Strings umwandeln:

            outer.outer.firstName = outer.outer.firstNameField.getText().toString();
            outer.outer.lastName = outer.outer.lastNameField.getText().toString();
            outer.outer.street = outer.outer.streetField.getText().toString();
            outer.outer.houseNumber = outer.outer.houseNumberField.getText().toString();
            outer.outer.zip = outer.outer.zipField.getText().toString();
            outer.outer.city = outer.outer.cityField.getText().toString();
            outer.outer.phone = outer.outer.phoneField.getText().toString();
            outer.outer.fax = outer.outer.faxField.getText().toString();
            outer.outer.email = outer.outer.emailField.getText().toString();

            // Fahrzeugdaten in Strings umwandeln:

            outer.outer.brand = outer.outer.brandField.getText().toString();
            outer.outer.carType = outer.outer.carTypeField.getText().toString();
            outer.outer.plate = outer.outer.plateField.getText().toString();
            outer.outer.spare1 = outer.outer.spareField1.getText().toString();
            outer.outer.spare2 = outer.outer.spareField2.getText().toString();
            outer.outer.chassisNumber = outer.outer.chassisField.getText().toString();
            outer.outer.spare3 = outer.outer.spareField3.getText().toString();
            outer.outer.firstRegistration = outer.outer.firstRegistrationField.getText().toString();
            outer.outer.mileage = outer.outer.mileageField.getText().toString();
            outer.outer.owners = outer.outer.ownersField.getText().toString();
            outer.outer.totalMileage = outer.outer.totalMileageField.getText().toString();
            outer.outer.nextInspection = outer.outer.nextInspectionField.getText().toString();
            outer.outer.fuel = outer.outer.fuelField.getText().toString();
            outer.outer.color = outer.outer.colorField.getText().toString();
            outer.outer.upholstery = outer.outer.upholsteryField.getText().toString();
            outer.outer.trim = outer.outer.trimField.getText().toString();
            outer.outer.specialEquipment = outer.outer.specialField.getText().toString();
            outer.outer.summerTireState = outer.outer.summerTireField.getText().toString();
            outer.outer.winterTireState = outer.outer.winterTireField.getText().toString();
            outer.outer.rimState = outer.outer.rimField.getText().toString();
            outer.outer.serviceHistory = outer.outer.serviceField.getText().toString();

            // Wunsch und Fragen:
            outer.outer.wishes = outer.outer.wishesField.getText().toString();

            // Fehlermeldungen je hinzugefügtem Feld:

            if (outer.outer.firstName.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie einen Vornamen an!";
            }
            if (outer.outer.lastName.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie einen Nachnamen an!";
            }
            if (outer.outer.zip.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie ihre Postleitzahl an!";
            }
            if (outer.outer.city.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie ihren Ort an!";
            }
            if (outer.outer.email.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie eine E-Mail Adresse an!";
            }
            if (outer.outer.brand.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Marke an!";
            }
            if (outer.outer.carType.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie den Fahrzeugtyp an!";
            }
            if (outer.outer.plate.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie das Kennzeichen an!";
            }
            if (outer.outer.chassisNumber.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Fahrgestellnummer an!";
            }
            if (outer.outer.firstRegistration.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Erstzulassung an!";
            }
            if (outer.outer.owners.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Anzahl der Vorbesitzer an!";
            }
            if (outer.outer.totalMileage.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Gesamtfahrleistung an!";
            }
            if (outer.outer.nextInspection.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die n\u00e4chste HU an!";
            }
            if (outer.outer.color.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Farbe an!";
            }
            if (outer.outer.upholstery.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie die Polster an!";
            }
            // Required selections are detected by their "Keine Angabe" text, so this relies on the
            // mapping loops above having run first.
            if (outer.outer.featureTexts[0].equals("Keine Angabe")) {
                outer.outer.errorMessage = "Bitte geben Sie die Anzahl der T\u00fcren an!";
            }
            if (outer.outer.rimState.equals("")) {
                outer.outer.errorMessage = "Bitte geben Sie den Zustand der Felgen an!";
            }
            if (outer.outer.featureTexts[13].equals("Keine Angabe")) {
                outer.outer.errorMessage = "Bitte geben Sie die Unfallfreiheit an!";
            }
            if (outer.outer.gradeText.equals("Nicht Angegeben")) {
                outer.outer.errorMessage = "Bitte geben Sie den Fahrzeugzustand an!";
            }

            if (outer.outer.contactTexts[0].equals("Keine Angabe")) {
                outer.outer.errorMessage = "Bitte geben Sie an ob sie per Telefon erreicht werden m\u00f6chten!";
            }
            if (outer.outer.contactTexts[1].equals("Keine Angabe")) {
                outer.outer.errorMessage = "Bitte geben Sie an ob sie per E-Mail erreicht werden m\u00f6chten!";
            }
            if (outer.outer.contactTexts[2].equals("Keine Angabe")) {
                outer.outer.errorMessage = "Bitte geben Sie an ob sie per Post erreicht werden m\u00f6chten!";
            }

            // errorMessage is never reset in this method; a later attempt only reaches the send
            // branch if something else clears it to empty.
            if (!outer.outer.errorMessage.equals("")) {

                AlertDialog.Builder errorMessageBox = new AlertDialog.Builder(outer.outer);
                errorMessageBox.setTitle("Fehler");
                errorMessageBox.setMessage(outer.outer.errorMessage);
                // ClearInputDialogListener receives this listener so that the dialog's Ok button
                // can act on the form state.
                errorMessageBox.setNeutralButton("Ok", new ClearInputDialogListener(this));
                errorMessageBox.show();

            } else {

                Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                intent.setType("text/plain");

                // When genderFlags[1] is 1, the customer's own address is added as a second
                // recipient next to the fourth configured address.
                if (outer.outer.genderFlags[1] == 1) {

                    String inzahlungnahmeEmails[] = new String[] {outer.outer.navigation.emailAddresses()[3], outer.outer.email};
                    intent.putExtra(Intent.EXTRA_EMAIL, inzahlungnahmeEmails);
                } else {

                    String inzahlungnahmeEmails[] = new String[]{outer.outer.navigation.emailAddresses()[3]};
                    intent.putExtra(Intent.EXTRA_EMAIL, inzahlungnahmeEmails);
                }

                intent.putExtra(Intent.EXTRA_SUBJECT, "Inzahlungnahme App");
                intent.putExtra(Intent.EXTRA_TEXT, "Anrede: " + gender + "\nName: " + outer.outer.firstName + " " + outer.outer.lastName + "\nStra\u00dfe, Nr.: " + outer.outer.street + ", " + outer.outer.houseNumber + "\nPLZ, Ort: " + outer.outer.zip + ", " + outer.outer.city + "\nTelefon: " + outer.outer.phone + "\nFax: " + outer.outer.fax + "\nE-Mail: " + outer.outer.email + "\nKM-Stand: " + outer.outer.mileage + "\nZahl der Vorbesitzer: " + outer.outer.owners + "\nGesamtfahrleistung: " + outer.outer.totalMileage + "\nN\u00e4chste HU: " + outer.outer.nextInspection + "\nKraftstoff: " + outer.outer.fuel + "\nFarbe: " + outer.outer.color + "\nPolster: " + outer.outer.upholstery + "\nAusstattungslinie: " + outer.outer.trim + "\nSonderausstattung: " + outer.outer.specialEquipment + "\nT\u00fcren: " + outer.outer.featureTexts[0] + "\nGetriebe: " + outer.outer.featureTexts[1] + "\nKlimaanlage: " + outer.outer.featureTexts[2] + "\nSchiebedach: " + outer.outer.featureTexts[3] + "\nAnh\u00e4ngerkupplung: " + outer.outer.featureTexts[4] + "\nParktronic: " + outer.outer.featureTexts[5] + "\nNavigation: " + outer.outer.featureTexts[6] + "\nXenon: " + outer.outer.featureTexts[7] + "\nSommerreifen: " + outer.outer.featureTexts[8] + "\nReifenzustand: " + outer.outer.summerTireState + "\nWinterreifen: " + outer.outer.featureTexts[9] + "\nReifenzustand: " + outer.outer.winterTireState + "\nLeichtmetallfelgen: " + outer.outer.featureTexts[10] + "\nFelgenzustand: " + outer.outer.rimState + "\nKundendienst: " + outer.outer.serviceHistory + " km\nScheckheftgepflegt Herstellerwerkstatt: " + outer.outer.featureTexts[11] + "\nScheckheftgepflegt freie Werkstatt: " + outer.outer.featureTexts[12] + "\nUnfallfrei: " + outer.outer.featureTexts[13] + "\nNachlackiert: " + outer.outer.featureTexts[14] + "\n\nFront: \n\n Kratzer: " + outer.outer.frontTexts[0] + "\nDelle: " + outer.outer.frontTexts[1] + "\nBeule: " + outer.outer.frontTexts[2] + "\nGlassch\u00e4den: " + outer.outer.frontTexts[3] + "\n\nVorder-T\u00fcr: \n\n Kratzer: " + outer.outer.frontDoorTexts[0] + "\nDelle: " + outer.outer.frontDoorTexts[1] + "\nBeule: " + outer.outer.frontDoorTexts[2] + "\nGlassch\u00e4den: " + outer.outer.frontDoorTexts[3] + "\n\nHinter-T\u00fcr: \n\n Kratzer: " + outer.outer.rearDoorTexts[0] + "\nDelle: " + outer.outer.rearDoorTexts[1] + "\nBeule: " + outer.outer.rearDoorTexts[2] + "\nGlassch\u00e4den: " + outer.outer.rearDoorTexts[3] + "\n\nHeck: \n\n Kratzer: " + outer.outer.trunkTexts[0] + "\nDelle: " + outer.outer.trunkTexts[1] + "\nBeule: " + outer.outer.trunkTexts[2] + "\nGlassch\u00e4den: " + outer.outer.trunkTexts[3] + "\n\nW\u00fcnsche und Fragen: " + outer.outer.wishes + "\n\nKontakt via Telefon: " + outer.outer.contactTexts[0] + "\nKontakt via E-Mail: " + outer.outer.contactTexts[1] + "\nKontakt via Post: " + outer.outer.contactTexts[2] + "\n");

                ArrayList<Uri> uris = new ArrayList<>();

                // Thirteen attachment paths, inz_img0.jpg to inz_img12.jpg, are always added under
                // the app-named external storage folder, without checking whether each file
                // exists.
                for (int i = 0; i <= 12; i++) {

                    File fileIn = new File(Environment.getExternalStorageDirectory() + File.separator + outer.outer.getString(R.string.app_name) + File.separator + "inz_img" + i + ".jpg");
                    Uri u = Uri.fromFile(fileIn);
                    uris.add(u);
                }

                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // A chooser is shown so the user picks the mail app; the intent carries
                // recipients, subject, body and images.
                outer.outer.startActivity(Intent.createChooser(intent, outer.outer.getString(R.string.mail_senden)));
            }
        }
    }
}
