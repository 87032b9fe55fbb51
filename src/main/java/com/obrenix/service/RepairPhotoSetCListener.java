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

        // Shows "Nein" as checked and stores 0 in radio slot 0.
        repairActivity.rgtNeinButton.setImageBitmap(repairActivity.checkedBitmap);
        repairActivity.rgtJaButton.setImageBitmap(repairActivity.uncheckedBitmap);
        task.repair.radioStates[0] = 0;
    }
}
