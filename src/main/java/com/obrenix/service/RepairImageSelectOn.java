package com.obrenix.service;

import android.view.View;

/**
 * Marks the first "Ja" option of the second radio pair as chosen; the paired "Nein" image is reset
 * so only one shows checked.
 */
class RepairImageSelectOn implements View.OnClickListener {

    final Reparaturanfrage.ReparaturanfrageHandler holder;

    RepairImageSelectOn(Reparaturanfrage.ReparaturanfrageHandler handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgmJaButton.setImageBitmap(holder.outer.checkedBitmap);
        holder.outer.rgmNeinButton.setImageBitmap(holder.outer.uncheckedBitmap);
        // Index 1 holds this pair's answer, 1 for yes and 0 for no.
        holder.outer.radioStates[1] = 1;
    }
}
