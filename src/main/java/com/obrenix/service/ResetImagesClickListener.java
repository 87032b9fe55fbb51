package com.obrenix.service;

import android.view.View;

/**
 * Selects "Frau" and clears "Herr"; toggleStates[0] = 0 records the first option as chosen.
 */
class ResetImagesClickListener implements View.OnClickListener {
    final Reparaturanfrage.ReparaturanfrageHandler owner;

    ResetImagesClickListener(Reparaturanfrage.ReparaturanfrageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.reparaturanfrage.frauButton.setImageBitmap(this.owner.reparaturanfrage.checkedBitmap);
        this.owner.reparaturanfrage.herrButton.setImageBitmap(this.owner.reparaturanfrage.uncheckedBitmap);
        this.owner.reparaturanfrage.toggleStates[0] = 0;
    }
}
