/*
 * Click handler on Schadenmeldung_Gesp that hides its popup and hands the collected form data to
 * another app as one message. It turns the screen's selection values into "Ja" or "Nein" strings,
 * builds a German plain-text body from the activity's fields and attaches four image files by URI.
 * The user picks the receiving app in a system chooser, so nothing is sent from here directly.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;
import java.util.ArrayList;

class SendMailClickListener implements View.OnClickListener {
    final Schadenmeldung_Gesp schadenmeldung;

    SendMailClickListener(Schadenmeldung_Gesp schadenmeldung_Gesp) {
        this.schadenmeldung = schadenmeldung_Gesp;
    }

    public void onClick(View v) {
        // scrollBlock is a static view shared through NavigationActivity. It starts the fadeOutOwn
        // animation, and HideViewRunnable is posted to run 400 ms later.
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideViewRunnable(this), 400);
        this.schadenmeldung.popup.startAnimation(this.schadenmeldung.popupOutAnimation);

        // Each selection maps 1 to "Ja" and any other value, including 0 or a negative, to "Nein".
        // Note the pairing: personsSelection fills injuryAnswer, opponentSelection fills
        // participantsAnswer and displaySelection fills witnessesAnswer.
        if (this.schadenmeldung.firstQuestionSelection == 1) {
            this.schadenmeldung.firstQuestionAnswer = "Ja";
        } else {
            this.schadenmeldung.firstQuestionAnswer = "Nein";
        }
        if (this.schadenmeldung.policeSelection == 1) {
            this.schadenmeldung.policeAnswer = "Ja";
        } else {
            this.schadenmeldung.policeAnswer = "Nein";
        }
        if (this.schadenmeldung.personsSelection == 1) {
            this.schadenmeldung.injuryAnswer = "Ja";
        } else {
            this.schadenmeldung.injuryAnswer = "Nein";
        }
        if (this.schadenmeldung.opponentSelection == 1) {
            this.schadenmeldung.participantsAnswer = "Ja";
        } else {
            this.schadenmeldung.participantsAnswer = "Nein";
        }
        if (this.schadenmeldung.displaySelection == 1) {
            this.schadenmeldung.witnessesAnswer = "Ja";
        } else {
            this.schadenmeldung.witnessesAnswer = "Nein";
        }
        // damageDays is split on commas, and only the first part goes into the time line. With
        // "a,b" the body shows "a"; without a comma the whole string is used.
        this.schadenmeldung.emptyValues = this.schadenmeldung.damageDays.split(",");
        // SEND_MULTIPLE with type text/plain carries both the text body and a list of attachment
        // URIs, and the receiving app decides how to use them.
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Schadenmeldung App");
        // The body is one string concatenated in a fixed order. Java string concatenation prints
        // any null field as "null".
        intent.putExtra("android.intent.extra.TEXT", "Persönliche Angaben (Versicherungsnehmer)\nVorname: " + this.schadenmeldung.personalFirstName + "\nNachname: " + this.schadenmeldung.personalLastName + "\nStraße/Hausnr.: " + this.schadenmeldung.personalStreet + "\nPLZ: " + this.schadenmeldung.personalPostalCode + "\nOrt: " + this.schadenmeldung.personalCity + "\nLand: " + this.schadenmeldung.personalCountry + "\nTelefon: " + this.schadenmeldung.personalPhone + "\nE-Mail: " + this.schadenmeldung.personalEmail + "\n\nAngaben zum Fahrzeug\nKennzeichen: " + this.schadenmeldung.personalLicensePlate + "\n\nAngaben zur Versicherung\nVertragsnummer: " + this.schadenmeldung.personalContractNumber + "\n\nUnfalldaten\nPolizei involviert: " + this.schadenmeldung.policeAnswer + "\nPersonenschaden: " + this.schadenmeldung.injuryAnswer + "\nUnfallbeteiligte: " + this.schadenmeldung.participantsAnswer + "\nUnfallzeugen: " + this.schadenmeldung.witnessesAnswer + "\n\nZeitpunkt: " + this.schadenmeldung.emptyValues[0] + "\nStrasse/Hausnr.: " + this.schadenmeldung.locationStreet + "\nPLZ: " + this.schadenmeldung.locationPostalCode + "\nOrt: " + this.schadenmeldung.locationCity + "\nLand: " + this.schadenmeldung.locationCountry + "\n\nUnfallgegner (Versicherungsnehmer)\nVorname: " + this.schadenmeldung.opponentFirstName + "\nNachname: " + this.schadenmeldung.opponentLastName + "\nStrasse/Hausnr.: " + this.schadenmeldung.opponentStreet + "\nPLZ: " + this.schadenmeldung.opponentPostalCode + "\nOrt: " + this.schadenmeldung.opponentCity + "\nLand: " + this.schadenmeldung.opponentCountry + "\nTelefon: " + this.schadenmeldung.opponentPhone + "\nE-Mail: " + this.schadenmeldung.opponentEmail + "\n\nSind Versicherungsnehmer und Fahrer identisch\n" + this.schadenmeldung.opponentDriverId + "\nVorname des Fahrers: " + this.schadenmeldung.opponentAltFirstName + "\nNachname des Fahrers: " + this.schadenmeldung.opponentAltLastName + "\n\nUnfallgegner (Versicherungsnehmer)\nAnbieter: " + this.schadenmeldung.opponentInsurer + "\nVertragsnummer: " + this.schadenmeldung.opponentContractNumber + "\n\nAngaben zum Fahrzeug\nKennzeichen: " + this.schadenmeldung.opponentLicensePlate + "\nMarke: " + this.schadenmeldung.opponentManufacturer + "\nModell: " + this.schadenmeldung.opponentModel + "\n\nUnfallhergang\n" + this.schadenmeldung.damageDescription + "\n");
        ArrayList<Uri> imageUris = new ArrayList();
        // i runs from 0 to 3, giving four URIs named schaden_img0 to schaden_img3, each followed
        // by the full damageDays and ".jpg", in a folder named after app_name on external storage.
        // With damageDays "x,y" the first one is schaden_img0x,y.jpg.
        for (int i = 0; i <= 3; i++) {
            imageUris.add(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + this.schadenmeldung.getString(R.string.app_name) + File.separator + "schaden_img" + i + this.schadenmeldung.damageDays + ".jpg")));
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
        // createChooser shows the system picker, titled with the mail_senden string, instead of
        // opening a default app.
        this.schadenmeldung.startActivity(Intent.createChooser(intent, this.schadenmeldung.getString(R.string.mail_senden)));
    }
}
