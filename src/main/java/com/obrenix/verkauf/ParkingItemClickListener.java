/*
 * Handles taps on parking-list rows. When feature flag 5 is on, row 0 is skipped and later rows
 * shift down by one. In animationMode 1, a tap toggles the vehicle in two parallel
 * semicolon-separated preferences, "vergleich" for ids and "position_vergleich" for list
 * positions, and swaps the check image. Otherwise the vehicle's id and position go to appData, and
 * an action menu titled with the vehicle name fades in over the scrollBlock overlay.
 */
package com.obrenix.verkauf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ParkingItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Values are read through preferences and written through editor, so both should belong to the
     * same SharedPreferences file.
     */
    final SharedPreferences.Editor editor;
    final SharedPreferences preferences;
    final Parkplatzliste parkingList;
    final TextView textView;

    ParkingItemClickListener(Parkplatzliste parkplatzliste, SharedPreferences sharedPreferences, SharedPreferences.Editor editor2, TextView textView2) {
        this.parkingList = parkplatzliste;
        this.preferences = sharedPreferences;
        this.editor = editor2;
        this.textView = textView2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flag 5 turns on the comparison handling; with it off, row positions map straight to
        // vehicles.
        boolean compareEnabled = this.parkingList.appData.getFeatureFlags()[5];
        if (compareEnabled) {
            // With the flag on, tapping row 3 selects vehicles.get(2), while row 0 gives -1 and
            // returns without doing anything.
            position--;
            if (position == -1) {
                return;
            }
            if (this.parkingList.animationMode == 1) {
                // Toggle the vehicle in the stored comparison list
                String vergleich = this.preferences.getString("vergleich", "");
                String positionVergleich = this.preferences.getString("position_vergleich", "");
                String[] ids = {""};
                String[] positions = {""};
                // Both strings are split only when each contains ';'. Otherwise each is kept whole
                // as one element, so "12" gives {"12"} and "" gives {""}.
                if (vergleich.contains(";") && positionVergleich.contains(";")) {
                    ids = vergleich.split(";");
                    positions = positionVergleich.split(";");
                } else {
                    ids[0] = vergleich;
                    positions[0] = positionVergleich;
                }
                // -2 means not found, and the loop keeps the last matching index. The empty-list
                // check stops an empty id from matching the {""} element.
                int foundPosition = -2;
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].equals(this.parkingList.vehicles.get(position).getId()) && !vergleich.equals("")) {
                        foundPosition = i;
                    }
                }
                View checkedView = view.findViewById(R.id.vergleich_checked);
                // If the vehicle is not found, its id and position are appended, with no leading
                // ';' when the list was empty; for example, "3;8" plus position 5 gives "3;5" →
                // "3;8;5".
                if (foundPosition == -2) {
                    ((ImageView) checkedView).setImageBitmap(this.parkingList.compareCheckedBitmap);
                    if (vergleich.equals("")) {
                        this.editor.putString("vergleich", "" + this.parkingList.vehicles.get(position).getId());
                    } else {
                        this.editor.putString("vergleich", vergleich + ";" + this.parkingList.vehicles.get(position).getId());
                    }
                    if (positionVergleich.equals("")) {
                        this.editor.putString("position_vergleich", "" + position);
                    } else {
                        this.editor.putString("position_vergleich", positionVergleich + ";" + position);
                    }
                } else {
                    ((ImageView) checkedView).setImageBitmap(this.parkingList.compareUncheckedBitmap);
                    String newPositions = "";
                    String newIds = "";
                    boolean first = true;
                    // Rebuilds both lists without the entry whose id matched the tapped vehicle,
                    // e.g. "3;8;5" minus the entry at 8 becomes "3;5".
                    for (int i = 0; i < ids.length; i++) {
                        if (i != foundPosition) {
                            if (first) {
                                newPositions = positions[i];
                                newIds = ids[i];
                                first = false;
                            } else {
                                newPositions = newPositions + ";" + positions[i];
                                newIds = newIds + ";" + ids[i];
                            }
                        }
                    }
                    this.editor.putString("position_vergleich", newPositions);
                    this.editor.putString("vergleich", newIds);
                }
                // A single commit after either branch writes both keys together, so ids and
                // positions stay paired.
                this.editor.commit();
                this.preferences.getString("position_vergleich", "");
                this.preferences.getString("vergleich", "");
                // In animationMode 1 the tap only toggles the comparison; the menu below is not
                // shown.
                return;
            }
            // In any other mode, the shifted position picks the vehicle, and its id and index are
            // stored with "0" under indices 0, 2 and 3.
            this.parkingList.appData.setFzgDaten(new String[]{this.parkingList.vehicles.get(position).getId(), "" + position, "0"}, new int[]{0, 2, 3});
        } else {
            // Without the flag, the raw row position is used directly.
            this.parkingList.appData.setFzgDaten(new String[]{this.parkingList.vehicles.get(position).getId(), "" + position, "0"}, new int[]{0, 2, 3});
        }
        // The menu header shows the chosen vehicle's name, then the menu and the overlay fade in.
        this.textView.setText(this.parkingList.vehicles.get(position).getName());
        this.parkingList.menuLayout.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        this.parkingList.menuLayout.startAnimation(this.parkingList.fadeAnimation);
    }
}
