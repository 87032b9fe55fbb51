/*
 * Loading-screen side of an UpdateTask: the task's progressStep and published values pick what the
 * screen's bar, title and message show, and its completion records the update time, restores
 * backed-up settings on first start and moves the app on. Every UI write goes through
 * owner.loading. onProgressUpdate reads byte counts and step counters kept by the superclass and
 * carries progressCount and progressOffset between calls. onPostExecute acts only when duration is
 * nonzero.
 */
package com.obrenix;

import android.content.Context;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.View;

import com.kbm.R;

import datenbank.GlobaleDaten;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

import net.UpdateTask;

class LoadingProgressTask extends UpdateTask {

  /**
   * Runnable that created this task; its loading field is the screen whose views every callback
   * updates.
   */
  final LoadingStartRunnable owner;

  public LoadingProgressTask(LoadingStartRunnable loadingStartRunnable, Activity paramActivity,
                             GlobaleDaten paramGlobaleDaten) {
    super(paramActivity, paramGlobaleDaten);
    this.owner = loadingStartRunnable;
  }

  @Override
  protected void onProgressUpdate(Integer... newProgress) {

    // Byte counts become megabytes with two decimals, e.g. 3670016 bytes / 1024 / 1024 = 3.5,
    // shown as 3.50; the decimal mark follows the default locale.
    String str1 = new DecimalFormat("0.00").format(this.bytesRead / 1024.0D / 1024.0D);
    String str2 = new DecimalFormat("0.00").format(this.contentLength / 1024.0D / 1024.0D);

    // The published value is a bar percentage in download steps 4 and 5 and in the location image
    // steps, and a count of image steps in step 15.
    this.pendingCount = newProgress[0].intValue();

    // Runs once, when progressStep first goes past 2: progressCount is set to 1 even if the logo
    // file is missing, so a failed logo load is not tried again.
    if ((this.progressStep > 2) && (this.progressCount == 0)) {

      this.owner.loading.bitmapOptions = new BitmapFactory.Options();
      // With inScaled on, decoding scales by device dpi over 240, so on a 480 dpi screen a 200 by
      // 100 pixel logo comes out 400 by 200.
      this.owner.loading.bitmapOptions.inDensity = 240;

      this.owner.loading.bitmapOptions.inTargetDensity = this.owner.loading.currentActivity.getResources()
          .getDisplayMetrics().densityDpi;
      this.owner.loading.bitmapOptions.inScaled = true;

      try {
        FileInputStream localFileInputStream = new FileInputStream(this.owner.loading.currentActivity
            .getFilesDir() + "/image_pakage_data_grunddaten/logo/logo@2x.png");
        this.owner.loading.wanted_pic0 = BitmapFactory
            .decodeStream(localFileInputStream, null, this.owner.loading.bitmapOptions);

        this.owner.loading.backgroundImageView.setImageBitmap(this.owner.loading.wanted_pic0);
      } catch (FileNotFoundException localFileNotFoundException) {
        localFileNotFoundException.printStackTrace();
      }

      this.progressCount = 1;
    }

    // Fixed steps come in pairs: the even one opens a phase with the bar at 1 and the odd one
    // closes it at 100; steps 1 and 3 keep the previous title.
    switch (this.progressStep) {
      case 0:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_update_pruefung));
        this.owner.loading.messageView.setText("");
        break;
      case 1:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.messageView.setText("");
        break;
      case 2:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_einstellungen));
        this.owner.loading.messageView.setText("");
        break;
      case 3:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.messageView.setText("");
        break;
      case 4:
        // Download steps show the published percentage and the megabytes read against the total.
        this.owner.loading.progressBar.setProgress(this.pendingCount);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_bildpaket_grunddaten));

        this.owner.loading.messageView.setText(str1 + " MB / " + str2 + " MB");
        break;
      case 5:
        this.owner.loading.progressBar.setProgress(this.pendingCount);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_bildpaket));
        this.owner.loading.messageView.setText(str1 + " MB / " + str2 + " MB");
        break;
      case 6:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_navigation));
        this.owner.loading.messageView.setText("");
        break;
      case 7:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_navigation));
        this.owner.loading.messageView.setText("");
        break;
      case 8:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_news));
        this.owner.loading.messageView.setText("");
        break;
      case 9:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_news));
        this.owner.loading.messageView.setText("");
        break;
      case 10:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_events));
        this.owner.loading.messageView.setText("");
        break;
      case 11:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_events));
        this.owner.loading.messageView.setText("");
        break;
      case 12:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_serviceaktionen));
        this.owner.loading.messageView.setText("");
        break;
      case 13:
        this.owner.loading.progressBar.setProgress(100);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_serviceaktionen));
        this.owner.loading.messageView.setText("");
        break;
      case 14:
        this.owner.loading.progressBar.setProgress(1);
        this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_standorte));
        this.owner.loading.messageView.setText("");
        break;
      case 15:
        // the reported value is the number of location image steps that follow
        this.progressOffset = this.pendingCount;
        break;
      default:
        // With progressOffset 3, steps 16 to 18 show location image downloads, step 19 matches no
        // branch and changes nothing, 20 and 21 bracket the asp phase, 22 and 23 the gallery and
        // 24 and 25 the video; later steps leave the screen as it is.
        if(this.progressStep > 15
            && this.progressStep < 16 + this.progressOffset) {
          this.owner.loading.progressBar.setProgress(this.pendingCount);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_standortbilder));
          this.owner.loading.messageView.setText(str1 + " MB / " + str2 + " MB");
          break;
        }

        if(this.progressStep == 17 + this.progressOffset) {
          this.owner.loading.progressBar.setProgress(1);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_asp));
          this.owner.loading.messageView.setText("");
          break;
        }

        if(this.progressStep == (18 + this.progressOffset)) {
          this.owner.loading.progressBar.setProgress(100);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_asp));
          this.owner.loading.messageView.setText("");
          break;
        }

        if(this.progressStep == (19 + this.progressOffset)) {
          this.owner.loading.progressBar.setProgress(1);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_galerie));
          this.owner.loading.messageView.setText("");
          break;
        }

        if(this.progressStep == (20 + this.progressOffset)) {
          this.owner.loading.progressBar.setProgress(100);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_galerie));
          this.owner.loading.messageView.setText("");
          break;
        }

        if(this.progressStep == (21 + this.progressOffset)) {
          this.owner.loading.progressBar.setProgress(1);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_video));
          this.owner.loading.messageView.setText("");
          break;
        }

        if(this.progressStep == (22 + this.progressOffset)) {
          this.owner.loading.progressBar.setProgress(100);
          this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_video));
          this.owner.loading.messageView.setText("");
          break;
        }
    }
  }

  // Completion runs once, after every progress the update published has been shown; a 100 from a
  // download step that is shown after the update ended does not finish loading again.
  @Override
  protected void onPostExecute(Void result) {
    // A zero duration skips the whole completion: bar, stored time, restoration and the move to
    // the next screen are all left undone.
    if (this.duration != 0L) {
      this.owner.loading.progressBar.setProgress(100);
      this.owner.loading.titleView.setText(this.owner.loading.getString(R.string.loading_erfolgreich));

      this.owner.loading.messageView.setText("");

      this.owner.loading.widgetUpdatePending = true;

      GregorianCalendar localGregorianCalendar = new GregorianCalendar(Locale.GERMAN);
      // Parsing assumes the German form "5. März 2024 14:03:07 MEZ": tokens are day with a
      // trailing dot, month name, year, time.
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.GERMAN);

      // build the timestamp of the last update from the formatted date parts
      Date localDate = localGregorianCalendar.getTime();
      // For "5. März 2024 14:03:07 MEZ" the split gives five tokens: the year is token 2, the day
      // is token 0 without its dot, padded to "05", the month 3 comes from Date and token 3 is the
      // time, so "05.03.2024 14:03:07" is stored.
      String str3 = localDateFormat.format(localDate);
      String[] strArr1 = str3.split(Pattern.quote(" "));

      StringBuilder localStringBuilder;
      String str4 = strArr1[2];
      String str5 = strArr1[0].substring(0, strArr1[0].length() - 1);

      if (str5.length() < 2) {str5 = "0" + str5;}

      // getMonth is zero-based, hence the +1; taking the month from Date means the German month
      // name in token 1 is never parsed, and months below 10 get a leading zero.
      int i = 1 + localDate.getMonth();
      if (i < 10) {localStringBuilder = new StringBuilder();  localStringBuilder.append("0");} else {localStringBuilder = new StringBuilder();  localStringBuilder.append("");}
      String str8 = str5 + "." + localStringBuilder.append(i).toString() + "." + str4;
      String str9 = strArr1[3];

      String letztesUpdate = this.owner.loading.dataHelper.queryValue("tbl_kunde", "db_letztes_update", null);
      // The new value joins the padded date and the time with a single space.
      this.owner.loading.dataHelper.updateRow("tbl_kunde", "db_letztes_update", str8 + " " + str9, "db_letztes_update",
          this.owner.loading.dataHelper.queryValue("tbl_kunde", "db_letztes_update", null));

      this.owner.loading.clearImageCache();

      // Restoration runs only when the value read before the rewrite above was "0" (first start).
      if (letztesUpdate.equals("0")) {
        backupManager = new BackupManager(this.owner.loading.currentActivity);

        // Backed-up settings come from a private preferences file whose name is a string resource;
        // each key that reads as null is left out of the restore.
        SharedPreferences localSharedPreferences = this.owner.loading
            .getSharedPreferences(this.owner.loading.getString(R.string.google_backup_api_key), Context.MODE_PRIVATE);
        String str10 = localSharedPreferences.getString("einstellung_fzg_anz", null);
        String str11 = localSharedPreferences.getString("einstellung_fzg_sortierung", null);

        String str12 = localSharedPreferences.getString("einstellung_schnellstart_activity", null);
        String str13 = localSharedPreferences.getString("einstellung_schnellstart_icon", null);
        String str14 = localSharedPreferences.getString("einstellung_schnellstart_id", null);
        String str15 = localSharedPreferences.getString("ParkplatzFZGNummer", null);

        // Vehicle count and sort order go to vehicle setting indices 0 and 1, each only when its
        // preference exists.
        if (str10 != null) {
          String[] strArr2 = new String[1];
          strArr2[0] = str10;
          int[] intArr2 = new int[1];
          intArr2[0] = 0;

          this.owner.loading.globalData.setVehicleSettings(strArr2, intArr2);
        }

        if (str11 != null) {
          String[] strArr2 = new String[1];
          strArr2[0] = str11;
          int[] intArr2 = new int[1];
          intArr2[0] = 1;

          this.owner.loading.globalData.setVehicleSettings(strArr2, intArr2);
        }

        String str16 = localSharedPreferences.getString("einstellung_form", null);
        String[] strArr4;
        // Fourteen commas alone mean 15 empty fields and count as nothing saved; split with limit
        // -1 keeps trailing empty fields, so "a,,,,,,,,,,,,,," still yields 15 entries.
        if ((str16 != null) && (!str16.equals(",,,,,,,,,,,,,,"))) {
          strArr4 = new String[15];

          // A value without a comma fills slot 0 and leaves the other 14 slots null.
          if (str16.contains(",")) {
            strArr4 = str16.split(",", -1);
          } else {
            strArr4[0] = str16;
          }

          this.owner.loading.dataHelper.saveFormSettings(strArr4[0], strArr4[1], strArr4[2], strArr4[3], strArr4[4],
              strArr4[5], strArr4[6], strArr4[7], strArr4[8], strArr4[9], strArr4[10], strArr4[11], strArr4[12],
              strArr4[13], strArr4[14]);
        }

        // The quick-start restore needs the activity list, the icon list and the id string all
        // present and non-empty.
        if ((str12 != null) && (str13 != null) && (str14 != null) && (!str12.equals("")) && (!str13.equals(""))
            && (!str14.equals(""))) {
          String str18 = str14.substring(2, str14.length());

          String[] strArr5 = {""};
          String[] strArr6 = {""};
          String[] strArr7 = {""};

          if (str12.contains(",")) {
            strArr5 = str12.split(",");
          } else {
            strArr5[0] = str12;
          }

          if (str13.contains(",")) {
            strArr6 = str13.split(",");
          } else {
            strArr6[0] = str13;
          }

          if (str18.contains(";")) {
            strArr7 = str18.split(";");
          } else {
            strArr7[0] = str18;
          }

          // The list holds three parallel arrays, icons, activities and ids at positions 0, 1 and
          // 2; every existing row from index 1 on goes through updateNavigation before the
          // restored entries are set.
          ArrayList localArrayList = this.owner.loading.dataHelper.getSchnellstarterRows();

          for (int j = 1; j < ((String[]) localArrayList.get(1)).length; j++) {
            this.owner.loading.dataHelper.updateNavigation("tbl_navigation",
                "db_schnellstarter_icon=? and db_schnellstarter_activity=? and _id=?",
                new String[]{ ((String[]) localArrayList.get(0))[j], ((String[]) localArrayList.get(1))[j],
                    ((String[]) localArrayList.get(2))[j] });
          }

          // Icon j pairs with activity j, and the loop runs over the activity count.
          for (int j = 0; j < strArr5.length; j++) {
            this.owner.loading.dataHelper.setSchnellstarter(strArr6[j], strArr5[j]);
          }
        }

        // ParkplatzFZGNummer holds a comma list of keys; each key's own preference holds one
        // vehicle as 27 comma-separated fields in saveFahrzeug's argument order.
        if (str15 != null) {
          String[] arrayOfString = {""};

          if (str15.contains(",")) {
            arrayOfString = str15.split(",");
          } else {
            arrayOfString[0] = str15;
          }

          for (int k = 0; k < arrayOfString.length; k++) {
            // The entry for this number is deleted before any saved copy is written back; a key
            // with no preference of its own is only deleted.
            this.owner.loading.dataHelper.deleteFahrzeugEntry(arrayOfString[k]);
            String str19 = localSharedPreferences.getString(arrayOfString[k], null);

            if (str19 != null) {
              strArr4 = str19.split(",");
              this.owner.loading.dataHelper.saveFahrzeug(strArr4[0], strArr4[1], strArr4[2], strArr4[3], strArr4[4],
                  strArr4[5], strArr4[6], strArr4[7], strArr4[8], strArr4[9], strArr4[10], strArr4[11], strArr4[12],
                  strArr4[13], strArr4[14], strArr4[15], strArr4[16], strArr4[17], strArr4[18], strArr4[19], strArr4[20],
                  strArr4[21], strArr4[22], strArr4[23], strArr4[24], strArr4[25], strArr4[26]);
            }
          }
        }
      }


      // Both bars are hidden once this point is reached, whether or not restoration ran.
      this.owner.loading.progressBar.setVisibility(View.INVISIBLE);
      this.owner.loading.retryProgressBar.setVisibility(View.INVISIBLE);

      // Beacon handling needs BLE hardware and feature flag 14: state "1" starts the monitoring
      // service, "0" stops it, and any other value asks the user.
      if (this.owner.loading.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
        if (this.owner.loading.globalData.getFeatureFlags()[14]) {
          if (this.owner.loading.globalData.getIbeaconState().equals("1")) {
            this.owner.loading
                .startService(new Intent(this.owner.loading.getApplicationContext(), BeaconsMonitoringService.class));
          } else if (this.owner.loading.globalData.getIbeaconState().equals("0")) {
            this.owner.loading
                .stopService(new Intent(this.owner.loading.getApplicationContext(), BeaconsMonitoringService.class));
          } else {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this.owner.loading).create();
            // Not cancelable, so only the two buttons close it; the no button stores state "0".
            localAlertDialog.setCancelable(false);
            localAlertDialog.setTitle(this.owner.loading.getString(R.string.app_name));
            localAlertDialog.setMessage(this.owner.loading.getString(R.string.einstellung_ibeacon_alert));
            localAlertDialog.setButton(this.owner.loading.getString(R.string.ja), new BeaconServiceStartListener(
                    this));
            localAlertDialog.setButton2(this.owner.loading.getString(R.string.nein), new IbeaconAlertNegativeListener(
                    this));
            localAlertDialog.setIcon(R.drawable.mylauncher);
            // show() returns at once, so the push check below runs while the dialog is still open.
            localAlertDialog.show();
          }
        }
      }
      if (this.owner.loading.globalData.getFeatureFlags()[9]) {
        try {
          // With flags[1] at "2" and push_update at "3" the push dialog opens; a non-numeric value
          // throws and also opens it through the catch.
          if (Integer.valueOf(this.owner.loading.globalData.getFlags()[1]).intValue() < Integer.valueOf(
              this.owner.loading.getString(R.string.push_update)).intValue()) {
            this.owner.loading.showPushDialog();
          } else {
            this.owner.loading.initViewsAndRequestPermissions();
          }
        } catch (Exception localException) {
          this.owner.loading.showPushDialog();
          localException.printStackTrace();
        }
      } else {
        this.owner.loading.initViewsAndRequestPermissions();
      }
    }
  }
}
