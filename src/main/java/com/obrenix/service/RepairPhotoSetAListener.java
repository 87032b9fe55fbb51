/*
 * Treats frau and herr as a radio pair: a click shows herr checked and frau unchecked and stores 1
 * in slot 0 of frauHerr.
 */
package com.obrenix.service;

import android.view.View;

class RepairPhotoSetAListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairPhotoSetAListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Reparaturanfrage repairActivity = task.repair;

        repairActivity.frau.setImageBitmap(repairActivity.bmUnchecked);
        repairActivity.herr.setImageBitmap(repairActivity.bmChecked);
        task.repair.frauHerr[0] = 1;
    }
}
