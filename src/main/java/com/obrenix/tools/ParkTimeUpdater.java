/*
 * Fills the parking view on owner.anzeigen with the stored parking time, the stored note and the
 * remaining time passed in at construction. run looks up three TextViews, stops if any is missing,
 * reads "ppstd", "ppmin" and "edittext" from the "myPrefs" preferences, and writes both times as
 * two-digit hours and minutes. Since it sets TextView text, it has to run on the UI thread.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.kbm.R;

class ParkTimeUpdater implements Runnable {
    final TimeUpdateReceiver owner;
    final int restHours;
    final int restMinutes;

    ParkTimeUpdater(TimeUpdateReceiver owner, int restHours, int restMinutes) {
        this.owner = owner;
        this.restHours = restHours;
        this.restMinutes = restMinutes;
    }

    public void run() {
        TextView zeittextview = (TextView) owner.anzeigen.findViewById(R.id.tv_zeit);
        TextView zeittextview2 = (TextView) owner.anzeigen.findViewById(R.id.tv_rest);
        TextView zeittextview3 = (TextView) owner.anzeigen.findViewById(R.id.tv_info);
        // Returns without changing anything when the current layout lacks any of the three views.
        if (zeittextview == null || zeittextview2 == null || zeittextview3 == null) {
            return;
        }

        SharedPreferences prefs = owner.anzeigen.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        String pphs = "" + prefs.getInt("ppstd", 0);
        String ppms = "" + prefs.getInt("ppmin", 0);

        // Padding goes by the digit count of the stored values: ppstd 7 and ppmin 5 reach the
        // third case and give "Zeit: 07:05", while values with three or more digits fall to the
        // last case unpadded.
        if (pphs.length() == 1 && ppms.length() == 2) {
            zeittextview.setText("Zeit: 0" + pphs + ":" + ppms);
        } else if (ppms.length() == 1 && pphs.length() == 2) {
            zeittextview.setText("Zeit: " + pphs + ":0" + ppms);
        } else if (ppms.length() == 1 && pphs.length() == 1) {
            zeittextview.setText("Zeit: 0" + pphs + ":0" + ppms);
        } else {
            zeittextview.setText("Zeit: " + pphs + ":" + ppms);
        }
        zeittextview3.setText(prefs.getString("edittext", "---"));

        if (zeittextview2 != null) {
            String STDrestzeit;
            // The same padding, decided here by value: restHours 1 and restMinutes 5 reach the
            // last branch and give "Rest: 01:05", while 12 and 30 give "Rest: 12:30".
            if (restMinutes < 10 && restHours >= 10) {
                STDrestzeit = "Rest: " + restHours + ":0" + restMinutes;
                zeittextview2.setText(STDrestzeit);
            } else if (restMinutes >= 10 && restHours < 10) {
                STDrestzeit = "Rest: 0" + restHours + ":" + restMinutes;
                zeittextview2.setText(STDrestzeit);
            } else if (restMinutes >= 10 && restHours >= 10) {
                STDrestzeit = "Rest: " + restHours + ":" + restMinutes;
                zeittextview2.setText(STDrestzeit);
            } else {
                STDrestzeit = "Rest: 0" + restHours + ":0" + restMinutes;
                zeittextview2.setText(STDrestzeit);
            }
        }
    }
}
