/*
 * After permissions are granted, runs the loading screen's startup. It schedules
 * mUpdateRotationImage, prepares the bundled database and restores saved data into the
 * GlobaleDaten application object. It rebuilds the database when an upgrade is flagged or nothing
 * was stored. It then stores server values, records Loading in page history, binds and hides the
 * progress views, loads start image 1 and posts startupRunnable. On denial it shows a toast and
 * hands clicks on qs_text_1 to a retry listener.
 */
package com.obrenix;

import android.view.View;
import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Permission result callback for the loading screen: onGranted() runs on grant, onDenied() on denial.
 */
class LoadingPermissionCallback extends com.github.telranix.permission.PermissionListenerAdapter {
    final Loading loadingActivity;

    LoadingPermissionCallback(Loading loading) {
        this.loadingActivity = loading;
    }

    @Override
    public void onGranted() {
        // A new Handler is made on each grant; it carries both the 4000 ms rotation update and the
        // startupRunnable posted at the end.
        this.loadingActivity.handler = new Handler();
        this.loadingActivity.handler.postDelayed(this.loadingActivity.mUpdateRotationImage, 4000);
        this.loadingActivity.fadeInAnimation = AnimationUtils.loadAnimation(this.loadingActivity.getApplicationContext(), R.anim.fade_in_own);
        this.loadingActivity.display = ((WindowManager) this.loadingActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // i2 stays 0 unless the restore below finds every checked value empty.
        int i2 = 0;
        this.loadingActivity.dataSource = new DatabaseHelper(this.loadingActivity);
        // Create and open failures are only logged; database may stay null and close() below is
        // then skipped.
        try {
            this.loadingActivity.dataSource.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.loadingActivity.dataSource.openDatabase();
            this.loadingActivity.database = this.loadingActivity.dataSource.getWritableDatabase();
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        // The restore fills globalData from storage, and the emptiness check below depends on it
        // having run.
        this.loadingActivity.dataHelper = new DataRepository(this.loadingActivity.currentActivity);
        this.loadingActivity.globalData = (GlobaleDaten) this.loadingActivity.getApplication();
        this.loadingActivity.dataHelper.restoreGlobaleDaten(this.loadingActivity.globalData);
        // No stored data at all
        if (!this.loadingActivity.globalData.getStateFlags()[0]
                && this.loadingActivity.globalData.getUserValues()[0].equals("")
                && this.loadingActivity.globalData.getContactValues()[0].equals("")
                && this.loadingActivity.globalData.getVehicleValues()[0].equals("")
                && this.loadingActivity.globalData.getUserEntry() == null
                && this.loadingActivity.globalData.getVehicleEntry() == null
                && this.loadingActivity.globalData.getDealerValues()[0].equals("")) {
            // Empty stored data, like DatabaseHelper.needsUpgrade == 1, triggers the database
            // rebuild below.
            i2 = 1;
        }
        // The writable handle is closed before the possible delete below.
        if (this.loadingActivity.database != null) {
            this.loadingActivity.database.close();
        }
        // Either condition deletes the file at the Masterapp.sqlite path and recreates it through
        // createDatabase; a failure there is only printed.
        if (DatabaseHelper.needsUpgrade == 1 || i2 != 0) {
            this.loadingActivity.deleteDatabase(this.loadingActivity.getDatabasePath("Masterapp.sqlite").getPath());
            try {
                this.loadingActivity.dataSource.createDatabase();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        this.loadingActivity.dataSource.close();
        // Value 0 is the server base joined with the data path and value 1 is the hash, passed
        // with the index list {0, 1}.
        String[] strArr = new String[]{this.loadingActivity.getString(R.string.schnittstelle_server) + this.loadingActivity.getString(R.string.schnittstelle_server_daten),
                this.loadingActivity.currentActivity.getString(R.string.schnittstelle_hash)};
        int[] iArr = new int[]{0, 1};
        this.loadingActivity.globalData.setServerValues(strArr, iArr);
        ArrayList<Class> n = this.loadingActivity.globalData.getPageHistory();
        // Appends the start screen to page history only if it is not already the last entry, so reruns
        // add no duplicates.
        if (n.size() >= 1) {
            // The check compares class identity with the last entry only, so an earlier Loading
            // entry does not block the append.
            if (Loading.class != n.get(n.size() - 1)) {
                n.add(Loading.class);
                this.loadingActivity.globalData.setPageHistory(n);
            }
        } else {
            n.add(Loading.class);
            this.loadingActivity.globalData.setPageHistory(n);
        }
        this.loadingActivity.titleView = (TextView) this.loadingActivity.findViewById(R.id.progressText);
        this.loadingActivity.messageView = (TextView) this.loadingActivity.findViewById(R.id.progressText_in_mb);
        this.loadingActivity.progressBar = (ProgressBar) this.loadingActivity.findViewById(R.id.progressBar);
        this.loadingActivity.retryProgressBar = (ProgressBar) this.loadingActivity.findViewById(R.id.progressKringel);
        this.loadingActivity.statusView = (TextView) this.loadingActivity.findViewById(R.id.loading_hallo);
        this.loadingActivity.backgroundImageView = (ImageView) this.loadingActivity.findViewById(R.id.loading_willkommen);
        // Views keep their layout space until the startup runnable shows them.
        this.loadingActivity.statusView.setVisibility(View.INVISIBLE);
        this.loadingActivity.backgroundImageView.setVisibility(View.INVISIBLE);
        this.loadingActivity.progressBar.setVisibility(View.INVISIBLE);
        this.loadingActivity.retryProgressBar.setVisibility(View.INVISIBLE);
        this.loadingActivity.starterImage = (ImageView) this.loadingActivity.findViewById(R.id.aktuell);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(this.loadingActivity.getFilesDir());
            sb.append("/image_pakage_data_grunddaten/startbilder/");
            sb.append(0+1);
            sb.append("@2x.png");
            // Opens image 1; the second drawable is decoded separately from the same file.
            this.loadingActivity.firstImageStream = new FileInputStream(sb.toString());
            this.loadingActivity.transitionLayers[0] = Drawable.createFromStream(this.loadingActivity.firstImageStream, null);
            this.loadingActivity.transitionLayers[1] = Drawable.createFromPath(sb.toString());
            this.loadingActivity.starterImage.setImageDrawable(this.loadingActivity.transitionLayers[0]);
        } catch (FileNotFoundException e4) {
            // A missing image is only printed; neither layer is then assigned and starterImage
            // keeps what it had.
            e4.printStackTrace();
        }
        // startupRunnable is posted last, after the views it works with are bound and hidden.
        this.loadingActivity.handler.post(this.loadingActivity.startupRunnable);
    }

    @Override
    public void onDenied() {
        // Shows toast_perm, rewrites qs_text_1 with toast_perm_check and hands clicks on it to a
        // RetryPermissionClickListener built with this callback.
        Toast.makeText(this.loadingActivity, this.loadingActivity.getString(R.string.toast_perm), Toast.LENGTH_LONG).show();
        TextView textView = (TextView) this.loadingActivity.findViewById(R.id.qs_text_1);
        textView.setText(this.loadingActivity.getString(R.string.toast_perm_check));
        textView.setOnClickListener(new RetryPermissionClickListener(this));
    }
}
