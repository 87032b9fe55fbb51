/*
 * Opens the repair screen's photo popup for slot 4; the four tab listeners differ only in this
 * number.
 */
package com.obrenix.service;

import android.view.View;

class RepairTabFourListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairTabFourListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.repair.showPhotoPopup(4);
    }
}
