/*
 * Last step of the compare-finish sequence, run 2000 ms after the click: hides the compare popup,
 * fades out and hides the shared scroll block, detaches the pager adapter and empties the dots
 * row.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

import java.io.File;

class ParkingDeleteRunnable implements Runnable
{
    final ParkplatzClickHandler owner;

    ParkingDeleteRunnable(ParkplatzClickHandler arg_owner)
    {
        owner = arg_owner;
    }

    public void run()
    {
        owner.parkplatzliste.comparePopup.setVisibility(View.INVISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);

        owner.parkplatzliste.comparePager.setAdapter(null);
        owner.parkplatzliste.dotsLayout.removeAllViews();

        // Deletes vergleich_img_0.jpg through vergleich_img_10.jpg; a missing file only makes
        // delete return false.
        for (int i = 0; i < 11; i++)
        {
            File f = new File(owner.parkplatzliste.getFilesDir(), "vergleich_img_" + i + ".jpg");
            f.delete();
        }
    }
}
