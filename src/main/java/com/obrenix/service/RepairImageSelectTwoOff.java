package com.obrenix.service;

import android.view.View;

/**
 * Marks "Nein" in the third radio pair as chosen and unchecks "Ja".
 */
class RepairImageSelectTwoOff implements View.OnClickListener {

    final Reparaturanfrage.ReparaturanfrageHandler holder;

    RepairImageSelectTwoOff(Reparaturanfrage.ReparaturanfrageHandler handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgpJaButton.setImageBitmap(holder.outer.uncheckedBitmap);
        holder.outer.rgpNeinButton.setImageBitmap(holder.outer.checkedBitmap);
        // Index 2 set to 0 records no.
        holder.outer.radioStates[2] = 0;
    }
}
