/*
 * Removes the Parkplatzliste popup from the layout by setting it GONE.
 * ParkingClearComparisonClickListener posts this 800 ms later so the back animation can finish
 * first.
 */
package com.obrenix.verkauf;

import android.view.View;

class HideViewRunnable implements Runnable {
    final ParkingClearComparisonClickListener listener;

    HideViewRunnable(ParkingClearComparisonClickListener parkingClearComparisonClickListener) {
        this.listener = parkingClearComparisonClickListener;
    }

    @Override
    public void run() {
        this.listener.parkingList.popupLayout.setVisibility(View.GONE);
    }
}
