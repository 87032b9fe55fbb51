/*
 * Drives the update progress panel of the base screen while the inherited download task runs. Each
 * progress callback reads the task's current progressStep and byte counters and sets the
 * integrated bar, the step label and a megabyte readout for that step. Most phases come as a pair:
 * the bar sits at 1 when a phase starts and at 100 when it ends. Once NavigationActivity.counter
 * reaches 1, it records the update time in the customer table, clears the image cache, slides the
 * panel out and schedules RestartActivityRunnable2 for when the slide ends.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.kbm.R;

import datenbank.GlobaleDaten;
import net.UpdateTask;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

class DataUpdateTask extends UpdateTask
{
    /**
     * owner.host is the UpdateCheckTask2 that asked the user. owner.host.host is the BaseScreen
     * whose views are updated, and owner.host.activity is the activity used to load animations.
     */
    final UpdateConfirmListener2 owner;
    /**
     * Latest progress value. It serves as the bar percentage in download steps and as the location
     * image count at step 15.
     */
    int val;

    public DataUpdateTask(UpdateConfirmListener2 parent,Activity startActivity, GlobaleDaten globaleDaten)
    {
        super(startActivity, globaleDaten);
        owner = parent;
    }

    @Override
    public void onProgressUpdate(Integer... values)
    {
        // Callers must publish at least one value; only the first is read.
        val = values[0];
        DecimalFormat df1 = new DecimalFormat("0.00");
        // Sizes are shown in megabytes with two decimals; for example, a contentLength of 5242880
        // gives 5.00, with the decimal separator following the default locale. The readout shows
        // the total first, then the bytes read so far.
        double maxValueMB = (double) contentLength / 1024d / 1024d;
        String maxValueMBS =  df1.format(maxValueMB);

        DecimalFormat df2 = new DecimalFormat("0.00");
        double progressMB = (double) bytesRead / 1024d / 1024d;
        String progressMBS =  df2.format(progressMB);
        // progressStep comes from the superclass. The switch only changes the panel;
        // progressOffset, set at step 15, is the one counter it alters.
        switch (progressStep)
        {
            // First step: slide the hidden panel in from the bottom and start the check phase at 1
            // percent.
            case 0:
                Animation a = AnimationUtils.loadAnimation(owner.host.activity, R.anim.bottom_to_top_light);
                owner.host.host.updateBlock.setVisibility(View.VISIBLE);
                owner.host.host.updateBlock.startAnimation(a);
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_update_pruefung));
                owner.host.host.progressTextMb.setText("");
                break;
            // Cases 1 and 3 end a phase: the bar jumps to 100 and the previous label stays.
            case 1:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressTextMb.setText("");
                break;
            case 2:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_einstellungen));
                owner.host.host.progressTextMb.setText("");
                break;
            case 3:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressTextMb.setText("");
                break;
            // Cases 4 and 5 are downloads, so the bar follows val and the megabyte readout is
            // shown.
            case 4:
                owner.host.host.progressBarIntegrated.setProgress(val);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_bildpaket_grunddaten));
                owner.host.host.progressTextMb.setText(maxValueMBS + " MB / " + progressMBS + " MB");
                break;
            case 5:
                owner.host.host.progressBarIntegrated.setProgress(val);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_bildpaket));
                owner.host.host.progressTextMb.setText(maxValueMBS + " MB / " + progressMBS + " MB");
                break;
            case 6:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_navigation));
                owner.host.host.progressTextMb.setText("");
                break;
            case 7:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_navigation));
                owner.host.host.progressTextMb.setText("");
                break;
            case 8:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_news));
                owner.host.host.progressTextMb.setText("");
                break;
            case 9:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_news));
                owner.host.host.progressTextMb.setText("");
                break;
            case 10:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_events));
                owner.host.host.progressTextMb.setText("");
                break;
            case 11:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_events));
                owner.host.host.progressTextMb.setText("");
                break;
            case 12:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_serviceaktionen));
                owner.host.host.progressTextMb.setText("");
                break;
            case 13:
                owner.host.host.progressBarIntegrated.setProgress(100);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_serviceaktionen));
                owner.host.host.progressTextMb.setText("");
                break;
            case 14:
                owner.host.host.progressBarIntegrated.setProgress(1);
                owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_standorte));
                owner.host.host.progressTextMb.setText("");
                break;
            // Step 15 shows nothing. Its value is the number of location image steps that follow,
            // and it shifts every later step number.
            case 15:
                progressOffset = val;
                break;
            default:
                // Example with progressOffset 3: steps 16 to 18 show location image downloads, 20
                // and 21 the ASP phase, 22 and 23 the gallery and 24 and 25 the video. Any step
                // outside these leaves the panel as it was.
                if (progressStep > 15 && progressStep < 16 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(val);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_standortbilder));
                    owner.host.host.progressTextMb.setText(maxValueMBS + " MB / " + progressMBS + " MB");
                } else if (progressStep == 17 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(1);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_asp));
                    owner.host.host.progressTextMb.setText("");
                } else if (progressStep == 18 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(100);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_asp));
                    owner.host.host.progressTextMb.setText("");
                } else if (progressStep == 19 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(1);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_galerie));
                    owner.host.host.progressTextMb.setText("");
                } else if (progressStep == 20 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(100);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_galerie));
                    owner.host.host.progressTextMb.setText("");
                } else if (progressStep == 21 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(1);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_video));
                    owner.host.host.progressTextMb.setText("");
                } else if (progressStep == 22 + progressOffset)
                {
                    owner.host.host.progressBarIntegrated.setProgress(100);
                    owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_video));
                    owner.host.host.progressTextMb.setText("");
                }
                break;
        }


        // Completion is signalled through the shared static counter, not a step number. The
        // counter is reset to 0 first, so the finish block runs once per signal even if more
        // progress arrives.
        if (NavigationActivity.counter == 1)
        {
            NavigationActivity.counter = 0;
            owner.host.host.progressBarIntegrated.setProgress(100);
            owner.host.host.progressText.setText(((Activity) owner.host.host.context).getString(R.string.loading_erfolgreich));
            owner.host.host.progressTextMb.setText("");
            // The parsing below relies on token 0 of the formatted string being the day with one
            // trailing character, token 2 the year and token 3 the time.
            Calendar calendar = new GregorianCalendar();
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat
                    .LONG, Locale.GERMAN);
            Date date = calendar.getTime();
            String j = dateFormat.format(date);

            // day, year and time are taken from the localized date string, the month from the date
            String[] timeSplit = j.split(Pattern.quote(" "));
            String yyyy = timeSplit[2];
            String mm;
            // Date.getMonth is zero-based, so adding 1 gives 1 to 12, padded with a zero below 10;
            // for example, index 2 becomes 3 and then "03".
            int m = date.getMonth() + 1;
            String dd = timeSplit[0];
            // Drops the last character of the day token, so "5." becomes "5", which is then padded
            // to "05".
            String ddS = dd.substring(0, dd.length() - 1);

            String datum;
            if (ddS.length() < 2)
            {
                datum = "0" + ddS;
            } else
            {
                datum = ddS;
            }

            if (m < 10)
            {
                mm = "0" + m;
            } else
            {
                mm = m + "";
            }
            // Joins day, month and year with dots, with day and month always two digits.
            datum = datum + "." + mm + "." + yyyy;


            // The year variable is reused for token 3, the time part, which is appended after a
            // space when stored.
            yyyy = timeSplit[3];

            // Writes the new timestamp to db_letztes_update in tbl_kunde. The value currently
            // stored, read just before, is passed as the match value.
            owner.host.host.database.update("tbl_kunde", "db_letztes_update", datum + " " + yyyy, "db_letztes_update", owner.host.host.database.getValue("tbl_kunde", "db_letztes_update", null));

            owner.host.host.clearImageCache();
            Animation b = AnimationUtils.loadAnimation(owner.host.activity, R.anim.top_to_bottom_light);
            owner.host.host.updateBlock.startAnimation(b);
            // The restart is delayed by the slide-out animation's duration, so the panel finishes
            // leaving before RestartActivityRunnable2 runs.
            owner.host.host.updateBlock.postDelayed(new RestartActivityRunnable2(this), b.getDuration());
        }
    }
}
