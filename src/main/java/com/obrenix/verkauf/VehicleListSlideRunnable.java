/*
 * Runnable that animates a vehicle-list row's container from its current size to a new width while
 * keeping its height.
 */
package com.obrenix.verkauf;

import android.widget.LinearLayout;

import com.obrenix.ResizeAnimation;

class VehicleListSlideRunnable implements Runnable {
    final Fahrzeugliste.VehicleListAdapter owner;
    final Fahrzeugliste.VehicleListAdapter.ViewHolder holder;

    VehicleListSlideRunnable(Fahrzeugliste.VehicleListAdapter owner,
                             Fahrzeugliste.VehicleListAdapter.ViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        // resize the row container to the target width
        ResizeAnimation compareResize = new ResizeAnimation(holder.container, holder.container.getWidth(),
                holder.container.getHeight(), (owner.outer.screenWidth3
                + (int)(180*owner.outer.density)),
                holder.container.getHeight());
        // The target width is screenWidth3 plus 180 density-scaled pixels; at density 2.0 that
        // adds 360 px. Width and height are read when run() executes, and they are 0 before the
        // layout pass.
        holder.container.startAnimation(compareResize);
    }
}
