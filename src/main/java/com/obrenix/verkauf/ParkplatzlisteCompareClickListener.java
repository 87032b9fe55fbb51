/*
 * Handles clicks for the compare workflow of Parkplatzliste. With feature flag 5 off, it only
 * fades in popupLayout over the NavigationActivity.scrollBlock overlay. With the flag on,
 * animationMode alternates. From 0 it enters compare mode, greying out deleteButton and
 * sortHeaderButton. From any other value it restores them, reads the saved selection from the
 * position_vergleich preference, and then shows either a warning dialog or comparePopup with a
 * two-step grow animation and delayed runnables.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkplatzlisteCompareClickListener implements View.OnClickListener {
    final Parkplatzliste parkplatzliste;
    final SharedPreferences preferences;
    final Animation animation;

    ParkplatzlisteCompareClickListener(Parkplatzliste pa, SharedPreferences prefs, Animation anim) {
        parkplatzliste = pa;
        preferences = prefs;
        animation = anim;
    }

    @Override
    public void onClick(View v) {
        // Index 5 of the feature flags gates the whole compare workflow; the final else branch
        // runs when it is off.
        if ( parkplatzliste.appData.getFeatureFlags()[5] ) {
            if ( parkplatzliste.animationMode == 0 ) {
                parkplatzliste.compareFinishButton.setEnabled(true);
                parkplatzliste.animationMode = 1;
                parkplatzliste.listMode = 1;
                // Redraws every visible row after the mode change.
                parkplatzliste.listView.invalidateViews();

                parkplatzliste.sortButton.setImageBitmap(parkplatzliste.compareDoneBitmap);

                parkplatzliste.deleteButton.setEnabled(false);
                // White at alpha 136 over the icon marks the disabled button; clearColorFilter in
                // the other branch removes it.
                parkplatzliste.deleteButton.setColorFilter(Color.argb(136, 255, 255, 255));

                parkplatzliste.sortHeaderButton.setEnabled(false);
                parkplatzliste.sortHeaderButton.setColorFilter(Color.argb(136, 255, 255, 255));
            }
            else {
                parkplatzliste.animationMode = 0;
                // listMode is 1 after either branch; only animationMode tells the two states
                // apart.
                parkplatzliste.listMode = 1;
                parkplatzliste.listView.invalidateViews();

                parkplatzliste.sortButton.setImageBitmap(parkplatzliste.compareBitmap);

                parkplatzliste.deleteButton.setEnabled(true);
                parkplatzliste.deleteButton.clearColorFilter();

                parkplatzliste.sortHeaderButton.setEnabled(true);
                parkplatzliste.sortHeaderButton.clearColorFilter();

                // The value is a semicolon-separated list, and a missing key yields an empty
                // string.
                String temp = preferences.getString("position_vergleich", "");
                String[] compareArray = {""};
                int array_count = 0;

                // Without a semicolon the whole string is one entry, so "7" gives one item; split
                // drops trailing empties, so "3;" also counts as one.
                if ( temp.contains(";") )
                    compareArray = temp.split(";");
                else
                    compareArray[0] = temp;

                // An empty first entry leaves the count at 0, which covers an empty preference and
                // a leading semicolon such as ";5".
                if ( !compareArray[0].equals("") )
                    array_count = compareArray.length;

                // Only counts from 2 to 10 open the popup: "3;7;12" gives 3 and goes on, 11
                // entries get the limit warning, and 0 or 1 get the minimum warning.
                if ( array_count != 0 && array_count >= 2 ) {
                    if ( array_count > 10 ) {
                        AlertDialog alert = new AlertDialog.Builder(parkplatzliste).create();
                        alert.setTitle("Fahrzeugsuche");
                        alert.setMessage("Sie d\u00FCrfen nur maximal 10 Fahrzeuge f\u00FCr den Vergleich w\u00E4hlen!");
                        alert.setButton("Okay", new DialogNoopClick3(ParkplatzlisteCompareClickListener.this));
                        alert.setIcon(R.drawable.mylauncher);
                        alert.show();
                    }
                    else {
                        parkplatzliste.comparePopup.postDelayed(new ShowResultAnimationRunnable(ParkplatzlisteCompareClickListener.this), 300);

                        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
                        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);

                        parkplatzliste.comparePopup.setVisibility(View.VISIBLE);

                        // Step one starts at once; step two is loaded now and handed to
                        // ResultAnimationRunnable, posted for 1500 ms, while the two runnables
                        // posted for 300 ms run before it.
                        Animation compareGrowStepOne = AnimationUtils.loadAnimation(parkplatzliste, R.anim.grow_to_view_step_one);
                        Animation compareGrowStepTwo = AnimationUtils.loadAnimation(parkplatzliste, R.anim.grow_to_view_step_two);

                        parkplatzliste.comparePopup.startAnimation(compareGrowStepOne);
                        parkplatzliste.comparePopup.postDelayed(new ResultAnimationRunnable(ParkplatzlisteCompareClickListener.this, compareGrowStepTwo), 1500);
                        parkplatzliste.comparePopup.postDelayed(new RetryConnectionRunnable2(ParkplatzlisteCompareClickListener.this), 300);
                    }
                }
                else {
                    AlertDialog alert = new AlertDialog.Builder(parkplatzliste).create();
                    alert.setTitle("Fahrzeugsuche");
                    alert.setMessage("Bitte w\u00E4hlen Sie mindestens zwei Fahrzeuge f\u00FCr einen Vergleich aus!");
                    alert.setButton("Okay", new EmptyDialogClickListener2(ParkplatzlisteCompareClickListener.this));
                    alert.setIcon(R.drawable.mylauncher);
                    alert.show();
                }
            }
        }
        else {
            parkplatzliste.popupLayout.setVisibility(View.VISIBLE);

            parkplatzliste.popupLayout.startAnimation(parkplatzliste.fadeAnimation);

            NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        }
    }
}
