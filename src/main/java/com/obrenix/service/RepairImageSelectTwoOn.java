/*
 * Click handler that shows rgpJa checked and rgpNein unchecked and records 1 in check[2];
 * RepairImageSelectTwoOff sets the reverse and 0.
 */
package com.obrenix.service;

import android.view.View;

class RepairImageSelectTwoOn implements View.OnClickListener {

    final Reparaturanfrage.LoadFormTask holder;

    RepairImageSelectTwoOn(Reparaturanfrage.LoadFormTask handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgpJa.setImageBitmap(holder.outer.bmChecked);
        holder.outer.rgpNein.setImageBitmap(holder.outer.bmUnchecked);
        holder.outer.check[2] = 1;
    }
}
