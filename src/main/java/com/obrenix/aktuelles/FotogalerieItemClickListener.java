/*
 * Handles a tap on a photo gallery row. It takes the gallery's photo count from the row's second
 * value. If that count is "null" or non-zero, it stores title, count and a gallery id in appData
 * and opens FotogalerieDetail. If the count is zero, it shows a short keine_fotogalerie toast and
 * stays on the list.
 */
package com.obrenix.aktuelles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class FotogalerieItemClickListener implements AdapterView.OnItemClickListener {
    final Fotogalerie.LoadPhotosTask adapterOwner;

    FotogalerieItemClickListener(Fotogalerie.LoadPhotosTask adapterOwner) {
        this.adapterOwner = adapterOwner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Drops the last character of the stored value, so a six-character value yields its first
        // five; an empty value would make substring throw.
        String photoCount = adapterOwner.gallery.items.get(position).getSecondValue().substring(
                0, adapterOwner.gallery.items.get(position).getSecondValue().length() - 1);

        // "null" opens the detail and "0" shows the toast; any other text that is not a number
        // makes Integer.valueOf throw NumberFormatException.
        if ("null".equals(photoCount) || Integer.valueOf(photoCount) != 0) {
            adapterOwner.gallery.appData.setValues(
                    new String[]{adapterOwner.gallery.items.get(position).getFirstValue(),
                            photoCount,
                            adapterOwner.gallery.photoData.get(0)[position].substring(0, adapterOwner.gallery.photoData.get(0)[position].length() - 1)},
                    new int[]{0, 1, 2});

            Intent startEventDetail = new Intent(adapterOwner.gallery, FotogalerieDetail.class);
            NavigationActivity.navLaunched = 1;
            adapterOwner.gallery.startActivity(startEventDetail);
            adapterOwner.gallery.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
        } else {
            Toast.makeText(adapterOwner.gallery.activity, adapterOwner.gallery.getString(R.string.keine_fotogalerie), Toast.LENGTH_SHORT).show();
        }
    }
}
