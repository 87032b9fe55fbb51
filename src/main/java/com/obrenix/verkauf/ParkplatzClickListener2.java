/*
 * Click handler for a parking-list entry: it fades out and hides the shared scrollBlock, plays the
 * menu's back animation, and opens the checklist 400 ms later through ParkplatzOpenRunnable.
 */
package com.obrenix.verkauf;

import android.view.View;
import android.widget.ImageView;

import com.obrenix.NavigationActivity;

class ParkplatzClickListener2 implements View.OnClickListener {
    final Parkplatzliste parkingList;
    final ImageView image;

    ParkplatzClickListener2(Parkplatzliste parkingList, ImageView image) {
        this.parkingList = parkingList;
        this.image = image;
    }

    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.setVisibility(View.GONE);
        parkingList.menuLayout.startAnimation(parkingList.backAnimation);
        // The delay lets the back animation start before the new activity covers the screen.
        image.postDelayed(new ParkplatzOpenRunnable(this), 400);
    }
}
