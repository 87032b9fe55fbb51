/*
 * Opposite of the Ja listener: shows rgtNein checked and rgtJa unchecked and stores 0 in check[0],
 * replacing any earlier 1.
 */
package com.obrenix.service;

import android.view.View;

class RepairPhotoSetCListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairPhotoSetCListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Reparaturanfrage repairActivity = task.repair;

        repairActivity.rgtNein.setImageBitmap(repairActivity.bmChecked);
        repairActivity.rgtJa.setImageBitmap(repairActivity.bmUnchecked);
        task.repair.check[0] = 0;
    }
}
