/*
 * Deletes the selected saved entry. It fades out the overlay and popup, removes up to four stored
 * photos and the database row, and then either restarts the saved-entry list or returns to
 * Vorseite_Schadenmeldung, depending on what loadValues still returns.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;

class GespSaveClickListener implements android.view.View.OnClickListener {

    final Schadenmeldung_Gesp gesp;

    GespSaveClickListener(Schadenmeldung_Gesp gesp) {
        this.gesp = gesp;
    }

    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // Hides scrollBlock 400 ms later, after the fade has had time to play.
        NavigationActivity.scrollBlock.postDelayed(new HideLayoutTask(this), 400);
        gesp.popup.startAnimation(gesp.popupOutAnimation);
        // This is read before the row is deleted because the photo filenames include the value.
        gesp.unfallId = gesp.db.query("tbl_schadenmeldung_unfalldaten", "db_unfallzeitpunkt", "db_index", gesp.selectedValue, "0");
        // ggf. gespeichertes Bild löschen
        for (int imgCount = 0; imgCount <= 3; imgCount++) {
            // With unfallId "X" the files are schaden_img0X.jpg through schaden_img3X.jpg; delete
            // just returns false for a file that does not exist.
            File tempFile2 = new File(Environment.getExternalStorageDirectory()
                    + File.separator + gesp.getString(R.string.app_name)
                    + File.separator + "schaden_img" + imgCount + gesp.unfallId + ".jpg");
            tempFile2.delete();
        }
        gesp.db.delete(gesp.selectedValue);
        String[] values = gesp.db.loadValues();
        // When both values are present, the list activity is finished and started afresh so that
        // it reloads from the database.
        if (values[0] != null && values[1] != null) {
            gesp.finish();
            Intent viewGesp = new Intent(gesp.getApplicationContext(), Schadenmeldung_Gesp.class);
            NavigationActivity.navLaunched = 1;
            gesp.startActivity(viewGesp);
        } else {
            Intent back = new Intent(gesp.getApplicationContext(), Vorseite_Schadenmeldung.class);
            NavigationActivity.navLaunched = 1;
            gesp.startActivity(back);
            gesp.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
        }
    }
}
