/*
 * Sends the accident report of the Schadenmeldung_Seite_Drei page through a share intent. On click
 * it fades out the shared NavigationActivity.scrollBlock, starts the popup's exit animation and
 * reloads the saved form data into the page's fields. It then builds a plain-text body from those
 * fields, attaches four JPEG files from external storage and opens a chooser so the user can pick
 * the sending app.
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

class ShareMailClickListener implements View.OnClickListener {

    final Schadenmeldung_Seite_Drei schadenPageThree;

    // Constructor
    ShareMailClickListener(Schadenmeldung_Seite_Drei drei) {
        schadenPageThree = drei;
    }

    @Override
    public void onClick(View v) {
        // Hide the blocking layout
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        // HideViewRunnable2 is posted on scrollBlock to run 400 ms after the fade starts; a view
        // animation by itself changes only how the view is drawn, not its visibility.
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideViewRunnable2(this), 400);
        schadenPageThree.popupLayout.startAnimation(schadenPageThree.popupOutAnimation);
        // Runs before the body is built, so the text below reads whatever values it leaves in the
        // page's fields.
        schadenPageThree.loadSavedData();
        //Creating intent object with action send

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        //Mime types are used to open dialog box for applications related to the specified mime type
        intent.setType("text/plain");
        // Add data to the intent, the receiving app will decide
        intent.putExtra(Intent.EXTRA_SUBJECT, "Schadenmeldung App");
        // Each value is concatenated as it is, so a null field appears as the word null; only the
        // first element of storedDateParts is used for the time line.
        intent.putExtra(Intent.EXTRA_TEXT, "Persönliche Angaben (Versicherungsnehmer)\n" +
                "Vorname: " + schadenPageThree.reporterFirstName + "\n" +
                "Nachname: " + schadenPageThree.reporterLastName + "\n" +
                "Straße/Hausnr.: " + schadenPageThree.reporterStreet + "\n" +
                "PLZ: " + schadenPageThree.reporterZip + "\n" +
                "Ort: " + schadenPageThree.reporterCity + "\n" +
                "Land: " + schadenPageThree.reporterCountry + "\n" +
                "Telefon: " + schadenPageThree.reporterPhone + "\n" +
                "E-Mail: " + schadenPageThree.reporterEmail + "\n\n" +
                "Angaben zum Fahrzeug\n" +
                "Kennzeichen: " + schadenPageThree.reporterLicensePlate + "\n\n" +
                "Angaben zur Versicherung\n" +
                "Vertragsnummer: " + schadenPageThree.reporterContractNumber + "\n\n" +
                "Unfalldaten\n" +
                "Polizei involviert: " + schadenPageThree.policeText + "\n" +
                "Personenschaden: " + schadenPageThree.injuredText + "\n" +
                "Unfallbeteiligte: " + schadenPageThree.opponentText + "\n" +
                "Unfallzeugen: " + schadenPageThree.witnessText + "\n\n" +
                "Zeitpunkt: " + schadenPageThree.storedDateParts[0] + "\n" +
                "Strasse/Hausnr.: " + schadenPageThree.locationStreet + "\n" +
                "PLZ: " + schadenPageThree.locationZip + "\n" +
                "Ort: " + schadenPageThree.locationCity + "\n" +
                "Land: " + schadenPageThree.locationCountry + "\n\n" +
                "Unfallgegner (Versicherungsnehmer)\n" +
                "Vorname: " + schadenPageThree.opponentFirstName + "\n" +
                "Nachname: " + schadenPageThree.opponentLastName + "\n" +
                "Strasse/Hausnr.: " + schadenPageThree.opponentStreet + "\n" +
                "PLZ: " + schadenPageThree.opponentZip + "\n" +
                "Ort: " + schadenPageThree.opponentCity + "\n" +
                "Land: " + schadenPageThree.opponentCountry + "\n" +
                "Telefon: " + schadenPageThree.opponentPhone + "\n" +
                "E-Mail: " + schadenPageThree.opponentEmail + "\n\n" +
                "Sind Versicherungsnehmer und Fahrer identisch\n" +
                schadenPageThree.opponentDriverId + "\n" +
                "Vorname des Fahrers: " + schadenPageThree.holderFirstName + "\n" +
                "Nachname des Fahrers: " + schadenPageThree.holderLastName + "\n\n" +
                "Unfallgegner (Versicherungsnehmer)\n" +
                "Anbieter: " + schadenPageThree.opponentInsurer + "\n" +
                "Vertragsnummer: " + schadenPageThree.opponentContractNumber + "\n\n" +
                "Angaben zum Fahrzeug\n" +
                "Kennzeichen: " + schadenPageThree.opponentLicensePlate + "\n" +
                "Marke: " + schadenPageThree.opponentManufacturer + "\n" +
                "Modell: " + schadenPageThree.opponentModel + "\n\n" +
                "Unfallhergang\n" +
                schadenPageThree.savedDescription + "\n");
        ArrayList<Uri> uri_array = new ArrayList<>();
        // Adds four attachments, schaden_img0.jpg to schaden_img3.jpg, from a folder named after
        // the app_name string at the external storage root; Uri.fromFile does not check the file,
        // so each URI is added whether or not the file exists.
        for (int i = 0; i <= 3; i++) {
            uri_array.add(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + schadenPageThree.getString(R.string.app_name) + File.separator + "schaden_img" + i + ".jpg")));
        }

        // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of URIs, so the whole ArrayList is
        // passed as a parcelable list extra.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri_array);
        //Starting the activity
        schadenPageThree.startActivity(Intent.createChooser(intent, schadenPageThree.getString(R.string.mail_senden)));

    }
}
