package com.obrenix.service;

import android.view.View;

/**
 * Marks "Ja" in the third radio pair as chosen and unchecks "Nein".
 */
class RepairImageSelectTwoOn implements View.OnClickListener {

    final Reparaturanfrage.ReparaturanfrageHandler holder;

    RepairImageSelectTwoOn(Reparaturanfrage.ReparaturanfrageHandler handler) {
        holder = handler;
    }

    public void onClick(View v) {
        holder.outer.rgpJaButton.setImageBitmap(holder.outer.checkedBitmap);
        holder.outer.rgpNeinButton.setImageBitmap(holder.outer.uncheckedBitmap);
        // Index 2 holds this pair's answer, 1 for yes.
        holder.outer.radioStates[2] = 1;
    }
}
