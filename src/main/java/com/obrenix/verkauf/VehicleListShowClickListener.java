/*
 * Opens the Fahrzeugliste popup by making popupLayout visible, fading it in, and then showing the
 * shared scrollBlock overlay.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class VehicleListShowClickListener implements View.OnClickListener {
    final Fahrzeugliste vehicleList;

    VehicleListShowClickListener(Fahrzeugliste fahrzeugliste) {
        this.vehicleList = fahrzeugliste;
    }

    @Override
    public void onClick(View v) {
        // Shows the popup and the blocking overlay together.
        this.vehicleList.popupLayout.setVisibility(View.VISIBLE);
        this.vehicleList.popupLayout.startAnimation(this.vehicleList.fadeInAnimation);
        // scrollBlock is a static view shared by NavigationActivity screens; other listeners, such
        // as ParkingClearComparisonClickListener, hide it again.
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
    }
}
