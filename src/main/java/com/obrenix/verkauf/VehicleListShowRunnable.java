/*
 * Runnable that makes a vehicle row's compareCheck view visible and starts the fadeInOwn animation
 * on it.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class VehicleListShowRunnable implements Runnable {
    final Fahrzeugliste.VehicleListAdapter owner;
    final Fahrzeugliste.VehicleListAdapter.ViewHolder holder;

    VehicleListShowRunnable(Fahrzeugliste.VehicleListAdapter owner, Fahrzeugliste.VehicleListAdapter.ViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The view is made visible before the animation starts, so the fade-in can be seen.
        // fadeInOwn is a static animation shared through NavigationActivity.
        holder.compareCheck.setVisibility(View.VISIBLE);
        holder.compareCheck.startAnimation(NavigationActivity.fadeInOwn);
    }
}
