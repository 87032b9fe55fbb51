/*
 * Leaves compare mode in a fixed order. It clears the stored comparison, switches the mode,
 * refreshes sorting and resets two data fields. It then starts the popup and overlay fade-outs and
 * posts delayed runnables to hide them once the animations have played. It finishes by reloading
 * the list, or, when offline, closing the loading dialog and showing a connection error.
 */
package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;

import com.obrenix.NavigationActivity;

/**
 * Implements OnClickListener in the compare overlay.
 * Clears the comparison SharedPreferences, leaves compare mode, hides the popup
 * and reloads the vehicle list when online.
 */
class FahrzeuglisteCompareClickListener implements View.OnClickListener {

    final Fahrzeugliste fahrzeugliste;
    final Animation animation;

    FahrzeuglisteCompareClickListener(Fahrzeugliste fahrzeugliste, Animation animation) {
        this.fahrzeugliste = fahrzeugliste;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = fahrzeugliste.getSharedPreferences("fahrzeug_vergleich", Context.MODE_PRIVATE).edit();
        editor.putString("position_vergleich", "");
        editor.putString("vergleich", "");
        // commit() writes synchronously, so both entries are stored as empty strings before the
        // steps below run.
        editor.commit();

        fahrzeugliste.compareMode = 1;

        fahrzeugliste.updateSortOption();

        String[] compareFieldsAndValues = {"0", "0"};
        int[] fieldIDs = new int[] {2, 3};
        // Values pair with fieldIDs by index: "0" goes to field 2 and "0" to field 3.
        fahrzeugliste.appData.update(compareFieldsAndValues, fieldIDs);

        fahrzeugliste.popupLayout.startAnimation(animation);
        // The 800 ms delay gives the popup animation time to play before the posted runnable runs.
        fahrzeugliste.popupLayout.postDelayed(new HideViewRunnable2(this), 800L);

        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // HideOverlayRunnable3 sets scrollBlock to GONE 500 ms after its fade-out starts.
        NavigationActivity.scrollBlock.postDelayed(new HideOverlayRunnable3(this), 500L);

        if (fahrzeugliste.isNetworkAvailable()) {
            fahrzeugliste.new VehicleListLoadTask().execute();
        } else {
            // No load task runs on this path, so the loading dialog is dismissed here.
            fahrzeugliste.loadingDialog.dismiss();
            android.app.AlertDialog.Builder noNetworkAlert = new android.app.AlertDialog.Builder(fahrzeugliste);
            noNetworkAlert.setTitle("Verbindungsfehler");
            noNetworkAlert.setMessage("Es besteht keine Verbindung zum Internet");
            noNetworkAlert.setPositiveButton("Ok", null);
            noNetworkAlert.show();
        }
    }
}
