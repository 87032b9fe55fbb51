/*
 * Leaves the Detail screen for the home screen. It deletes the downloaded detail_img_N.jpg files,
 * resets vehicle data slots 6 and 1 to "0" and rewrites the back.txt flag file with "00". It then
 * turns off the orientation listener and starts Startseite with a grow/shrink transition.
 */
package com.obrenix.verkauf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.obrenix.Startseite;
import com.kbm.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Handles exit from Detail view.
 */
class DetailExitClickListener implements View.OnClickListener {

    final Detail detail;

    DetailExitClickListener (Detail detail) {
        super();
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {

        //delete all downloaded detail images when returning home
        for (int i = 1; i <= Integer.valueOf(detail.imageCount); i++) {
            File dir2 = detail.getFilesDir();
            File file2 = new File(dir2, "detail_img_" + i + ".jpg");
            file2.delete();
        }
        //reset values 6 and 1
        detail.appData.setFzgDaten(new String[] { "0", "0" }, new int[] { 6, 1 });
        //recreate back.txt flag file
        File dir1 = detail.getFilesDir();
        File file1 = new File(dir1, "back.txt");
        file1.delete();
        FileOutputStream fos1;
        try {

            // A failed write is only logged, and navigation below still runs.
            fos1 = detail.openFileOutput("back.txt", Context.MODE_PRIVATE);
            fos1.write(("00").getBytes());
            fos1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //go to the home screen
        Intent intent = new Intent(detail.getApplicationContext(), Startseite.class);
        NavigationActivity.navLaunched = 1;
        // The orientation listener is turned off before leaving, so it no longer reacts once the
        // home screen starts.
        detail.orientationListener.disable();
        detail.startActivity(intent);
        detail.overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);

    }
}
