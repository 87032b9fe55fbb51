/*
 * Each click calls showPhotoPopup on the repair screen with 3, opening the popup for that slot.
 */
package com.obrenix.service;

import android.view.View;

class RepairTabThreeListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairTabThreeListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.repair.showPhotoPopup(3);
    }
}
