/*
 * Runnable that animates a parking-list row's rootLayout from its current size to a new width
 * while keeping its height.
 */
package com.obrenix.verkauf;

import android.widget.LinearLayout;

import com.obrenix.ResizeAnimation;

class ParkingSlideRunnable implements Runnable {
    final Parkplatzliste.ParkingListAdapter owner;
    final Parkplatzliste.ParkingListAdapter.ViewHolder holder;

    ParkingSlideRunnable(Parkplatzliste.ParkingListAdapter owner,
                         Parkplatzliste.ParkingListAdapter.ViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        // resize the row container to the target width
        ResizeAnimation compareResize = new ResizeAnimation(holder.rootLayout, holder.rootLayout.getWidth(),
                holder.rootLayout.getHeight(), (owner.outer.screenWidth4
                + (int)(180*owner.outer.density)),
                holder.rootLayout.getHeight());
        // The target width is screenWidth4 plus 180 density-scaled pixels; at density 2.0 that
        // adds 360 px. Width and height are read when run() executes, and they are 0 before the
        // layout pass.
        holder.rootLayout.startAnimation(compareResize);
    }
}
