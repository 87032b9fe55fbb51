/*
 * Drives the step button of a vehicle details form and, on the final step, builds and sends its
 * report. Each click advances a tab counter held on the activity reached through outer.outer. On
 * most steps the click only shows the privacy tab. On the final step it does four things: it turns
 * the screen's integer flag arrays and text fields into display strings stored back on that
 * activity, checks the required answers, and then either shows an error dialog or hands an e-mail
 * with the text report and image attachments to a chooser.
 */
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
 * Keeps no state beyond the handler it was built with, so one instance can serve any number of
 * clicks; every value it produces is written onto the activity.
 */
class InzahlungnahmeSubmitListener implements View.OnClickListener {

    /**
     * Handler whose own outer field is the activity; every read and write below goes through
     * outer.outer, which also serves as the Context for the dialog, the string resources and
     * startActivity.
     */
    final Inzahlungnahme.InzahlungnahmeHandlers outer;

    InzahlungnahmeSubmitListener(Inzahlungnahme.InzahlungnahmeHandlers outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        // The tab number is raised before any branch is tested: from the data, condition, photos
        // and vehicle tabs (1, 3, 4, 7) the click opens the privacy tab, on the privacy tab (5)
        // it validates the form and sends it.
        outer.outer.currentTab++;

        // Any counter value other than 2, 4, 5, 6 or 8 after the increment matches no branch, so
        // such a click changes only the counter.
        if (outer.outer.currentTab == 2) {
            outer.outer.showPrivacyTab();

        } else if (outer.outer.currentTab == 4) {
            outer.outer.showPrivacyTab();

        } else if (outer.outer.currentTab == 5) {

            outer.outer.showPrivacyTab();

        } else if (outer.outer.currentTab == 8) {

            outer.outer.showPrivacyTab();

        } else if (outer.outer.currentTab == 6) {

            // The tab number is pushed back to 5 (privacy tab), so every later click repeats this
            // validation and send, whether or not the previous attempt failed.
            outer.outer.currentTab = 5;

            // Feature Optionswerte erhalten:

            for (int i = 0; i < 15; i++) {

                // As on the form, 0 is three doors or automatic and 1 five doors or manual; for
                // indices 2 to 14, 1 is yes and 0 no. Any other value means the question was not
                // answered and becomes "Keine Angabe".
                if (outer.outer.optionFlags[i] == 1) {
                    if (i == 0) {
                        outer.outer.optionValues[i] = "5 T\u00fcren";

                    } else if (i == 1) {
                        outer.outer.optionValues[i] = "manuell";

                    } else {
                        outer.outer.optionValues[i] = "Ja";
                    }

                } else if (outer.outer.optionFlags[i] == 0) {
                    if (i == 0) {
                        outer.outer.optionValues[i] = "3 T\u00fcren";

                    } else if (i == 1) {
                        outer.outer.optionValues[i] = "automatik";
                    } else {
                        outer.outer.optionValues[i] = "Nein";
                    }

                } else {
                    outer.outer.optionValues[i] = "Keine Angabe";
                }
            }

            // Kontakt Optionswerte erhalten:

            for (int i = 0; i < 3; i++) {

                // These flags come from the shared app data rather than from this screen, and
                // getPrivacyFlags() is called again for each comparison; the three entries are
                // later checked and printed as phone, e-mail and post consent.
                if (outer.outer.appData.getPrivacyFlags()[i] == 1) {
                    outer.outer.privacyValues[i] = "Ja";
                } else if (outer.outer.appData.getPrivacyFlags()[i] == 0) {
                    outer.outer.privacyValues[i] = "Nein";
                } else {
                    outer.outer.privacyValues[i] = "Keine Angabe";
                }
            }

            // Karosserie Optionswerte erhalten:

            for (int i = 0; i < 4; i++) {

                // All four damage arrays are decoded in one pass with the same 1/0/other rule; in
                // the mail, indices 0 to 3 are printed as Kratzer, Delle, Beule and Glasschäden
                // for front, front door, rear door and rear.
                if (outer.outer.frontFlags[i] == 1) {
                    outer.outer.frontValues[i] = "Ja";
                } else if (outer.outer.frontFlags[i] == 0) {
                    outer.outer.frontValues[i] = "Nein";
                } else {
                    outer.outer.frontValues[i] = "Keine Angabe";
                }

                if (outer.outer.frontDoorFlags[i] == 1) {
                    outer.outer.frontDoorValues[i] = "Ja";
                } else if (outer.outer.frontDoorFlags[i] == 0) {
                    outer.outer.frontDoorValues[i] = "Nein";
                } else {
                    outer.outer.frontDoorValues[i] = "Keine Angabe";
                }

                if (outer.outer.rearDoorFlags[i] == 1) {
                    outer.outer.rearDoorValues[i] = "Ja";
                } else if (outer.outer.rearDoorFlags[i] == 0) {
                    outer.outer.rearDoorValues[i] = "Nein";
                } else {
                    outer.outer.rearDoorValues[i] = "Keine Angabe";
                }

                if (outer.outer.rearFlags[i] == 1) {
                    outer.outer.rearValues[i] = "Ja";
                } else if (outer.outer.rearFlags[i] == 0) {
                    outer.outer.rearValues[i] = "Nein";
                } else {
                    outer.outer.rearValues[i] = "Keine Angabe";
                }
            }

            // Zustand Optionswert erhalten:

            if (outer.outer.noteFlags[0] == 1) {
                // The first of the six note flags equal to 1 decides the grade, so flags
                // {0,0,1,1,0,0} give Note 3; with none set the value is Nicht Angegeben, which the
                // checks below reject.
                outer.outer.noteValue = "Note 1";

            } else if (outer.outer.noteFlags[1] == 1) {
                outer.outer.noteValue = "Note 2";

            } else if (outer.outer.noteFlags[2] == 1) {
                outer.outer.noteValue = "Note 3";

            } else if (outer.outer.noteFlags[3] == 1) {
                outer.outer.noteValue = "Note 4";

            } else if (outer.outer.noteFlags[4] == 1) {
                outer.outer.noteValue = "Note 5";

            } else if (outer.outer.noteFlags[5] == 1) {
                outer.outer.noteValue = "Note 6";

            } else {
                outer.outer.noteValue = "Nicht Angegeben";
            }

            // Geschlecht String erhalten:

            String gender;
            // Only 0 gives Frau; 1 and any unanswered value give Herr, so the salutation line in
            // the mail is never empty.
            if (outer.outer.personFlags[0] == 0) {
                gender = "Frau";
            } else {
                gender = "Herr";
            }

            // Persönliche Daten in Strings umwandeln:

            outer.outer.firstNameValue = outer.outer.firstNameField.getText().toString();
            // Every text field is read again on each submit attempt, so edits made after a failed
            // attempt are picked up; the stored strings are what the checks and the mail body use.
            outer.outer.lastNameValue = outer.outer.lastNameField.getText().toString();
            outer.outer.streetValue = outer.outer.streetField.getText().toString();
            outer.outer.houseNumberValue = outer.outer.houseNumberField.getText().toString();
            outer.outer.zipValue = outer.outer.zipField.getText().toString();
            outer.outer.cityValue = outer.outer.cityField.getText().toString();
            outer.outer.phoneValue = outer.outer.phoneField.getText().toString();
            outer.outer.faxValue = outer.outer.faxField.getText().toString();
            outer.outer.mailValue = outer.outer.mailField.getText().toString();

            // Fahrzeugdaten in Strings umwandeln:

            outer.outer.brandValue = outer.outer.brandField.getText().toString();
            outer.outer.typeValue = outer.outer.typeField.getText().toString();
            outer.outer.plateValue = outer.outer.plateField.getText().toString();
            outer.outer.hsKeyValue = outer.outer.hsKeyField.getText().toString();
            outer.outer.tyKeyValue = outer.outer.tyKeyField.getText().toString();
            outer.outer.chassisValue = outer.outer.chassisField.getText().toString();
            outer.outer.kwValue = outer.outer.kwField.getText().toString();
            outer.outer.firstRegValue = outer.outer.firstRegField.getText().toString();
            outer.outer.mileageValue = outer.outer.mileageField.getText().toString();
            outer.outer.previousOwnersValue = outer.outer.previousOwnersField.getText().toString();
            outer.outer.powerValue = outer.outer.powerField.getText().toString();
            outer.outer.huValue = outer.outer.huField.getText().toString();
            outer.outer.fuelValue = outer.outer.fuelField.getText().toString();
            outer.outer.colorValue = outer.outer.colorField.getText().toString();
            outer.outer.upholsteryValue = outer.outer.upholsteryField.getText().toString();
            outer.outer.trimValue = outer.outer.trimField.getText().toString();
            outer.outer.specialValue = outer.outer.specialField.getText().toString();
            outer.outer.summerTireValue = outer.outer.summerTireField.getText().toString();
            outer.outer.winterTireValue = outer.outer.winterTireField.getText().toString();
            outer.outer.rimsValue = outer.outer.rimsField.getText().toString();
            outer.outer.serviceValue = outer.outer.serviceField.getText().toString();

            // Wunsch und Fragen:
            outer.outer.wishesValue = outer.outer.wishesField.getText().toString();

            // Fehlermeldungen je hinzugefügtem Feld:

            if (outer.outer.firstNameValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie einen Vornamen an!";
            }
            // Each failing check overwrites statusText, so with several gaps only the last one is
            // reported: an empty first name together with an empty e-mail shows the e-mail
            // message, and any unanswered contact question outranks every other gap.
            if (outer.outer.lastNameValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie einen Nachnamen an!";
            }
            // Street, house number, phone, fax, HSN, TSN, kW, mileage, fuel, trim, special
            // equipment, tyre states, service and wishes are not checked and can go out empty.
            if (outer.outer.zipValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie ihre Postleitzahl an!";
            }
            if (outer.outer.cityValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie ihren Ort an!";
            }
            if (outer.outer.mailValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie eine E-Mail Adresse an!";
            }
            if (outer.outer.brandValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Marke an!";
            }
            if (outer.outer.typeValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie den Fahrzeugtyp an!";
            }
            if (outer.outer.plateValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie das Kennzeichen an!";
            }
            if (outer.outer.chassisValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Fahrgestellnummer an!";
            }
            if (outer.outer.firstRegValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Erstzulassung an!";
            }
            if (outer.outer.previousOwnersValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Anzahl der Vorbesitzer an!";
            }
            if (outer.outer.powerValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Gesamtfahrleistung an!";
            }
            if (outer.outer.huValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die n\u00e4chste HU an!";
            }
            if (outer.outer.colorValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Farbe an!";
            }
            if (outer.outer.upholsteryValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie die Polster an!";
            }
            // Of the fifteen equipment answers only index 0 (doors) and index 13 (accident-free)
            // are required.
            if (outer.outer.optionValues[0].equals("Keine Angabe")) {
                outer.outer.statusText = "Bitte geben Sie die Anzahl der T\u00fcren an!";
            }
            if (outer.outer.rimsValue.equals("")) {
                outer.outer.statusText = "Bitte geben Sie den Zustand der Felgen an!";
            }
            if (outer.outer.optionValues[13].equals("Keine Angabe")) {
                outer.outer.statusText = "Bitte geben Sie die Unfallfreiheit an!";
            }
            if (outer.outer.noteValue.equals("Nicht Angegeben")) {
                outer.outer.statusText = "Bitte geben Sie den Fahrzeugzustand an!";
            }

            if (outer.outer.privacyValues[0].equals("Keine Angabe")) {
                outer.outer.statusText = "Bitte geben Sie an ob sie per Telefon erreicht werden m\u00f6chten!";
            }
            if (outer.outer.privacyValues[1].equals("Keine Angabe")) {
                outer.outer.statusText = "Bitte geben Sie an ob sie per E-Mail erreicht werden m\u00f6chten!";
            }
            if (outer.outer.privacyValues[2].equals("Keine Angabe")) {
                outer.outer.statusText = "Bitte geben Sie an ob sie per Post erreicht werden m\u00f6chten!";
            }

            // The send path needs statusText to be empty on entry; this method only ever sets it
            // to a message and never back to empty.
            if (!outer.outer.statusText.equals("")) {

                AlertDialog.Builder errorMessageBox = new AlertDialog.Builder(outer.outer);
                errorMessageBox.setTitle("Fehler");
                errorMessageBox.setMessage(outer.outer.statusText);
                // The Ok button is handled by ClearInputDialogListener, which is given this
                // listener.
                errorMessageBox.setNeutralButton("Ok", new ClearInputDialogListener(this));
                errorMessageBox.show();

            } else {

                // ACTION_SEND_MULTIPLE is used because a list of streams is attached below;
                // text/plain is the declared type of the body.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                intent.setType("text/plain");

                // When personFlags[1] is 1, the customer's own address becomes a second recipient
                // after entry 3 of the shared address list; otherwise entry 3 is the only
                // recipient.
                if (outer.outer.personFlags[1] == 1) {

                    String inzahlungnahmeEmails[] = new String[] {outer.outer.appData.emailAddresses()[3], outer.outer.mailValue};
                    intent.putExtra(Intent.EXTRA_EMAIL, inzahlungnahmeEmails);
                } else {

                    String inzahlungnahmeEmails[] = new String[]{outer.outer.appData.emailAddresses()[3]};
                    intent.putExtra(Intent.EXTRA_EMAIL, inzahlungnahmeEmails);
                }

                intent.putExtra(Intent.EXTRA_SUBJECT, "Inzahlungnahme App");
                // The body lists every collected value in a fixed order, empty optional fields
                // included; serviceValue gets a trailing km unit, and each Reifenzustand line
                // follows the matching summer or winter tyre answer.
                intent.putExtra(Intent.EXTRA_TEXT, "Anrede: " + gender + "\nName: " + outer.outer.firstNameValue + " " + outer.outer.lastNameValue + "\nStra\u00dfe, Nr.: " + outer.outer.streetValue + ", " + outer.outer.houseNumberValue + "\nPLZ, Ort: " + outer.outer.zipValue + ", " + outer.outer.cityValue + "\nTelefon: " + outer.outer.phoneValue + "\nFax: " + outer.outer.faxValue + "\nE-Mail: " + outer.outer.mailValue + "\nMarke: " + outer.outer.brandValue + "\nTyp: " + outer.outer.typeValue + "\nKennzeichen: " + outer.outer.plateValue + "\nHSN: " + outer.outer.hsKeyValue + "\nTSN: " + outer.outer.tyKeyValue + "\nFahrgestellnummer: " + outer.outer.chassisValue + "\nkW: " + outer.outer.kwValue + "\nErstzulassung: " + outer.outer.firstRegValue + "\nKM-Stand: " + outer.outer.mileageValue + "\nZahl der Vorbesitzer: " + outer.outer.previousOwnersValue + "\nGesamtfahrleistung: " + outer.outer.powerValue + "\nN\u00e4chste HU: " + outer.outer.huValue + "\nKraftstoff: " + outer.outer.fuelValue + "\nFarbe: " + outer.outer.colorValue + "\nPolster: " + outer.outer.upholsteryValue + "\nAusstattungslinie: " + outer.outer.trimValue + "\nSonderausstattung: " + outer.outer.specialValue + "\nT\u00fcren: " + outer.outer.optionValues[0] + "\nGetriebe: " + outer.outer.optionValues[1] + "\nKlimaanlage: " + outer.outer.optionValues[2] + "\nSchiebedach: " + outer.outer.optionValues[3] + "\nAnh\u00e4ngerkupplung: " + outer.outer.optionValues[4] + "\nParktronic: " + outer.outer.optionValues[5] + "\nNavigation: " + outer.outer.optionValues[6] + "\nXenon: " + outer.outer.optionValues[7] + "\nSommerreifen: " + outer.outer.optionValues[8] + "\nReifenzustand: " + outer.outer.summerTireValue + "\nWinterreifen: " + outer.outer.optionValues[9] + "\nReifenzustand: " + outer.outer.winterTireValue + "\nLeichtmetallfelgen: " + outer.outer.optionValues[10] + "\nFelgenzustand: " + outer.outer.rimsValue + "\nKundendienst: " + outer.outer.serviceValue + " km\nScheckheftgepflegt Herstellerwerkstatt: " + outer.outer.optionValues[11] + "\nScheckheftgepflegt freie Werkstatt: " + outer.outer.optionValues[12] + "\nUnfallfrei: " + outer.outer.optionValues[13] + "\nNachlackiert: " + outer.outer.optionValues[14] + "\nFahrzeugzustand: " + outer.outer.noteValue + "\n\nFront: \n\n Kratzer: " + outer.outer.frontValues[0] + "\nDelle: " + outer.outer.frontValues[1] + "\nBeule: " + outer.outer.frontValues[2] + "\nGlassch\u00e4den: " + outer.outer.frontValues[3] + "\n\nVorder-T\u00fcr: \n\n Kratzer: " + outer.outer.frontDoorValues[0] + "\nDelle: " + outer.outer.frontDoorValues[1] + "\nBeule: " + outer.outer.frontDoorValues[2] + "\nGlassch\u00e4den: " + outer.outer.frontDoorValues[3] + "\n\nHinter-T\u00fcr: \n\n Kratzer: " + outer.outer.rearDoorValues[0] + "\nDelle: " + outer.outer.rearDoorValues[1] + "\nBeule: " + outer.outer.rearDoorValues[2] + "\nGlassch\u00e4den: " + outer.outer.rearDoorValues[3] + "\n\nHeck: \n\n Kratzer: " + outer.outer.rearValues[0] + "\nDelle: " + outer.outer.rearValues[1] + "\nBeule: " + outer.outer.rearValues[2] + "\nGlassch\u00e4den: " + outer.outer.rearValues[3] + "\n\nW\u00fcnsche und Fragen: " + outer.outer.wishesValue + "\n\nKontakt via Telefon: " + outer.outer.privacyValues[0] + "\nKontakt via E-Mail: " + outer.outer.privacyValues[1] + "\nKontakt via Post: " + outer.outer.privacyValues[2] + "\n");

                ArrayList<Uri> uris = new ArrayList<>();

                // The bound is inclusive, so thirteen URIs, inz_img0.jpg to inz_img12.jpg, are
                // added on every send, all from a folder named by the app_name string under
                // external storage.
                for (int i = 0; i <= 12; i++) {

                    File fileIn = new File(Environment.getExternalStorageDirectory() + File.separator + outer.outer.getString(R.string.app_name) + File.separator + "inz_img" + i + ".jpg");
                    Uri u = Uri.fromFile(fileIn);
                    uris.add(u);
                }

                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // The chooser lets the user pick the sending app; its title is the mail_senden
                // string.
                outer.outer.startActivity(Intent.createChooser(intent, outer.outer.getString(R.string.mail_senden)));
            }
        }
    }
}
