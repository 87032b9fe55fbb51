/*
 * Each click opens the repair screen's photo popup by calling showPhotoPopup with argument 1.
 */
package com.obrenix.service;

import android.view.View;

class RepairTabOneListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairTabOneListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.repair.showPhotoPopup(1);
    }
}
