/*
 * When run, makes a list row's compareCheck visible and fades it in with the shared
 * NavigationActivity.fadeInOwn animation.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class ShowItemAnimationRunnable implements Runnable {
  final private Parkplatzliste.ParkingListAdapter list;
  final private Parkplatzliste.ParkingListAdapter.ViewHolder holder;
  ShowItemAnimationRunnable(Parkplatzliste.ParkingListAdapter list, Parkplatzliste.ParkingListAdapter.ViewHolder holder) {
    this.list = list;
    this.holder = holder;
  }

  @Override
  public void run() {
    // Visibility is set before the animation starts so the view is drawn during the fade-in and
    // stays shown afterwards.
    holder.compareCheck.setVisibility(View.VISIBLE);
    holder.compareCheck.startAnimation(NavigationActivity.fadeInOwn);
  }
}
