/*
 * Click handler that shows rgmJa checked and rgmNein unchecked and records 1 in check[1];
 * RepairImageSelectOff sets the reverse and 0.
 */
package com.obrenix.service;

import android.view.View;

class RepairImageSelectOn implements View.OnClickListener {

    final Reparaturanfrage.LoadFormTask holder;

    RepairImageSelectOn(Reparaturanfrage.LoadFormTask handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgmJa.setImageBitmap(holder.outer.bmChecked);
        holder.outer.rgmNein.setImageBitmap(holder.outer.bmUnchecked);
        holder.outer.check[1] = 1;
    }
}
