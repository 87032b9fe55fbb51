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
        // Shows the popup and the blocking overlay together; 0 is VISIBLE.
        this.vehicleList.popupLayout.setVisibility(0);
        this.vehicleList.popupLayout.startAnimation(this.vehicleList.fadeInAnimation);
        NavigationActivity.scrollBlock.setVisibility(0);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
    }
}
