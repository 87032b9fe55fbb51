/*
 * Drives the update panel of the activity reached as host.updateTask.hostActivity while the
 * inherited update work runs. onPreExecute slides the panel in. Each published value sets the
 * progress bar, label and megabyte line according to the base class's progressStep. At the end,
 * only if the shared NavigationActivity.counter is 1, it shows success and stores a
 * German-formatted timestamp in tbl_kunde. It then clears the image cache, slides the panel out
 * and restarts the activity once the animation ends.
 */
package com.obrenix;

import android.view.View;
import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.kbm.R;

import datenbank.GlobaleDaten;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

import net.UpdateTask;

class UpdateProgressTask extends UpdateTask {
    /**
     * The activity and data go to the base UpdateTask; host is kept only to reach the activity
     * whose views this task changes.
     */
    public UpdateProgressTask(UpdateConfirmListener host, Activity activity, GlobaleDaten daten) {
        super(activity, daten);
        this.host = host;
    }

    // The update panel slides into view before the first step, whose progress may be shown only
    // when the update has already moved on.
    protected void onPreExecute() {
        // Animations are loaded with the context2 held by the host's updateTask rather than
        // anything in this task.
        Animation showAnimation = AnimationUtils.loadAnimation(this.host.updateTask.context2, R.anim.bottom_to_top_light);
        // The panel is made visible before its animation starts, since an animation on a hidden
        // view shows nothing.
        this.host.updateTask.hostActivity.updateBlock.setVisibility(View.VISIBLE);
        this.host.updateTask.hostActivity.updateBlock.startAnimation(showAnimation);
    }

    protected void onProgressUpdate(Integer... values) {
        // Only values[0] is read. It becomes the bar position on download steps and, at step 15,
        // the number of location image steps.
        this.pendingCount = values[0];
        // bytesRead and contentLength come from the base class and are shown in megabytes with two
        // decimals, e.g. 1572864 bytes gives 1.50 and 10485760 gives 10.00. The decimal mark
        // follows the default locale.
        DecimalFormat loadedFormat = new DecimalFormat("0.00");
        double megabytes = (double)this.bytesRead;
        String loaded = loadedFormat.format(megabytes / 1024.0D / 1024.0D);
        DecimalFormat totalFormat = new DecimalFormat("0.00");
        megabytes = (double)this.contentLength;
        String total = totalFormat.format(megabytes / 1024.0D / 1024.0D);
        // Each phase of the update is a step number set by the base class. A phase usually has a
        // start step that puts the bar at 1 and a done step that puts it at 100, both clearing the
        // megabyte line.
        switch(this.progressStep) {
            case 0:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_update_pruefung));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 1:
            // Steps 1 and 3 fill the bar but keep whatever label the previous step set.
            case 3:
                this.host.updateTask.hostActivity.progressBar.setProgress(100);
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 2:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_einstellungen));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            // Steps 4 and 5 are downloads, so the bar follows the published value and the megabyte
            // line reads loaded over total, e.g. "1.50 MB / 10.00 MB".
            case 4:
                this.host.updateTask.hostActivity.progressBar.setProgress(this.pendingCount);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_bildpaket_grunddaten));
                this.host.updateTask.hostActivity.progressTextMb.setText(loaded + " MB / " + total + " MB");
                break;
            case 5:
                this.host.updateTask.hostActivity.progressBar.setProgress(this.pendingCount);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_bildpaket));
                this.host.updateTask.hostActivity.progressTextMb.setText(loaded + " MB / " + total + " MB");
                break;
            case 6:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_navigation));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 7:
                this.host.updateTask.hostActivity.progressBar.setProgress(100);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_navigation));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 8:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_news));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 9:
                this.host.updateTask.hostActivity.progressBar.setProgress(100);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_news));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 10:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_events));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 11:
                this.host.updateTask.hostActivity.progressBar.setProgress(100);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_events));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 12:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_serviceaktionen));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 13:
                this.host.updateTask.hostActivity.progressBar.setProgress(100);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_serviceaktionen));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 14:
                this.host.updateTask.hostActivity.progressBar.setProgress(1);
                this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_standorte));
                this.host.updateTask.hostActivity.progressTextMb.setText("");
                break;
            case 15:
                // step 15 carries the number of location image steps that follow it
                this.progressOffset = this.pendingCount;
                break;
            // Steps after 15 are placed relative to progressOffset, so their numbers shift with
            // the count published at step 15.
            default:
                // With progressOffset 3, steps 16 to 18 are location image downloads (18 < 3 +
                // 16). Step 20 starts loading_asp and 21 finishes it, 22 and 23 are
                // loading_galerie, and 24 and 25 are loading_video.
                if (this.progressStep > 15 && this.progressStep < this.progressOffset + 16) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(this.pendingCount);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_standortbilder));
                    this.host.updateTask.hostActivity.progressTextMb.setText(loaded + " MB / " + total + " MB");
                } else if (this.progressStep == this.progressOffset + 17) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(1);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_asp));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                } else if (this.progressStep == this.progressOffset + 18) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(100);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_asp));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                } else if (this.progressStep == this.progressOffset + 19) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(1);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_galerie));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                } else if (this.progressStep == this.progressOffset + 20) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(100);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_galerie));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                } else if (this.progressStep == this.progressOffset + 21) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(1);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_video));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                } else if (this.progressStep == this.progressOffset + 22) {
                    this.host.updateTask.hostActivity.progressBar.setProgress(100);
                    this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_video));
                    this.host.updateTask.hostActivity.progressTextMb.setText("");
                }
                break;
        }

    }

    // Runs once, after every progress the update published has been shown. A counter value of 1
    // means the whole update is done; it is reset so this block runs once.
    protected void onPostExecute(Void result) {
        // counter is shared static state on NavigationActivity; any other value leaves the panel
        // showing its last step, with no timestamp and no restart.
        if (NavigationActivity.counter == 1) {
            NavigationActivity.counter = 0;
            // Success forces the bar to 100 whatever step was shown last.
            this.host.updateTask.hostActivity.progressBar.setProgress(100);
            this.host.updateTask.hostActivity.progressText.setText(this.host.updateTask.hostActivity.getString(R.string.loading_erfolgreich));
            this.host.updateTask.hostActivity.progressTextMb.setText("");
            Calendar calendar = new GregorianCalendar();
            Format dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.GERMAN);
            Date time = calendar.getTime();
            // Of the long German date-time text split on spaces, parts[0] is taken as the day with
            // a trailing period, parts[2] as the year and parts[3] as the time. parts[1] is
            // skipped because the month is taken as a number from the Date instead.
            String[] parts = dateFormat.format(time).split(Pattern.quote(" "));
            String year = parts[2];
            String dayPart = parts[0];
            // The trailing period is cut and a single digit is padded, e.g. "7." becomes "07".
            String day = dayPart.substring(0, dayPart.length() - 1);
            if (day.length() < 2) {
                day = "0" + day;
            }

            // Date.getMonth counts from 0, so one is added and values below 10 get a leading zero,
            // e.g. getMonth 2 gives "03".
            int month = time.getMonth() + 1;
            String monthText;
            if (month < 10) {
               monthText = "0" + month;
            } else {
               monthText = "" + month;
            }

            // Day, month and year are joined with periods, then parts[3] is appended after a
            // space.
            String date = day + "." + monthText + "." + year;
            String lastUpdate = date + " " + parts[3];
            // The column's current value is read first and passed to updateValue together with the
            // new timestamp for the same tbl_kunde column.
            this.host.updateTask.hostActivity.db.updateValue("tbl_kunde", "db_letztes_update", lastUpdate, "db_letztes_update",
                    this.host.updateTask.hostActivity.db.readValue("tbl_kunde", "db_letztes_update", (String)null));
            this.host.updateTask.hostActivity.clearImageCache();
            Animation hideAnimation = AnimationUtils.loadAnimation(this.host.updateTask.context2, R.anim.top_to_bottom_light);
            this.host.updateTask.hostActivity.updateBlock.startAnimation(hideAnimation);
            // The restart waits for the hide animation's duration, so the panel finishes sliding
            // out before RestartActivityRunnable finishes and relaunches the activity.
            this.host.updateTask.hostActivity.updateBlock.postDelayed(new RestartActivityRunnable(this), hideAnimation.getDuration());
        }

    }

    /**
     * Every view, the database and the animation context are reached through host.updateTask, so
     * that chain must be set before the task executes.
     */
    final UpdateConfirmListener host;
}
