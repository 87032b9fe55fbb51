/*
 * Click handler that shows rgpNein checked and rgpJa unchecked and records 0 in check[2];
 * RepairImageSelectTwoOn sets the reverse and 1.
 */
package com.obrenix.service;

import android.view.View;

class RepairImageSelectTwoOff implements View.OnClickListener {

    final Reparaturanfrage.LoadFormTask holder;

    RepairImageSelectTwoOff(Reparaturanfrage.LoadFormTask handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgpJa.setImageBitmap(holder.outer.bmUnchecked);
        holder.outer.rgpNein.setImageBitmap(holder.outer.bmChecked);
        holder.outer.check[2] = 0;
    }
}
