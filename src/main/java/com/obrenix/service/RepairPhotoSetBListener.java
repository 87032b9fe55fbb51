/*
 * Shows rgtJa checked and rgtNein unchecked and stores 1 in check[0]; the Nein listener writes 0
 * to the same slot, so the last click wins.
 */
package com.obrenix.service;

import android.view.View;

class RepairPhotoSetBListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairPhotoSetBListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Reparaturanfrage repairActivity = task.repair;

        repairActivity.rgtJa.setImageBitmap(repairActivity.bmChecked);
        repairActivity.rgtNein.setImageBitmap(repairActivity.bmUnchecked);
        task.repair.check[0] = 1;
    }
}
