/*
 * Each click passes 2 to the repair screen's showPhotoPopup, opening that slot's photo popup.
 */
package com.obrenix.service;

import android.view.View;

class RepairTabTwoListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairTabTwoListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.repair.showPhotoPopup(2);
    }
}
