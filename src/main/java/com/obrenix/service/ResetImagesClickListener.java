/*
 * Swaps the checked and unchecked bitmaps between two option images and records the choice in a
 * shared array on the Reparaturanfrage screen.
 */
package com.obrenix.service;

import android.view.View;

/**
 * Selects "Frau" and clears "Herr"; frauHerr[0] = 0 records the first option as chosen.
 */
class ResetImagesClickListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask owner;

    ResetImagesClickListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both images are set on each tap, so a repeated tap leaves the same state.
        this.owner.reparaturanfrage.frau.setImageBitmap(this.owner.reparaturanfrage.bmChecked);
        this.owner.reparaturanfrage.herr.setImageBitmap(this.owner.reparaturanfrage.bmUnchecked);
        this.owner.reparaturanfrage.frauHerr[0] = 0;
    }
}
