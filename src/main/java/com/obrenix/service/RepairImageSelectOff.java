/*
 * Click handler that shows rgmNein checked and rgmJa unchecked and records 0 in check[1];
 * RepairImageSelectOn sets the reverse and 1.
 */
package com.obrenix.service;

import android.view.View;

class RepairImageSelectOff implements View.OnClickListener {

    final Reparaturanfrage.LoadFormTask holder;

    RepairImageSelectOff(Reparaturanfrage.LoadFormTask handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgmJa.setImageBitmap(holder.outer.bmUnchecked);
        holder.outer.rgmNein.setImageBitmap(holder.outer.bmChecked);
        holder.outer.check[1] = 0;
    }
}
