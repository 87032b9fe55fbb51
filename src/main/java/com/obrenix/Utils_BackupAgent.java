/*
 * Backup agent that registers one SharedPreferences backup helper. The same string resource names
 * both the preferences file to back up and the helper's key.
 */
package com.obrenix;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import com.kbm.R;

public class Utils_BackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper prefHelper =
                new SharedPreferencesBackupHelper(this, getString(R.string.google_backup_api_key));
        addHelper(getString(R.string.google_backup_api_key), prefHelper);
    }


}
