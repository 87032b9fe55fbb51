package com.obrenix.service;

import android.view.View;

/**
 * Marks the "Nein" option of the second radio pair as chosen and unchecks "Ja".
 */
class RepairImageSelectOff implements View.OnClickListener {

    final Reparaturanfrage.ReparaturanfrageHandler holder;

    RepairImageSelectOff(Reparaturanfrage.ReparaturanfrageHandler handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgmJaButton.setImageBitmap(holder.outer.uncheckedBitmap);
        holder.outer.rgmNeinButton.setImageBitmap(holder.outer.checkedBitmap);
        // Index 1 set to 0 records the no answer for this pair.
        holder.outer.radioStates[1] = 0;
    }
}
