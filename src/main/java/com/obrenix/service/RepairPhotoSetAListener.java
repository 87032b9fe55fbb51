package com.obrenix.service;

import android.view.View;

class RepairPhotoSetAListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairPhotoSetAListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // Marks the second of the two image buttons as checked and stores 1 in the first toggle
        // slot.
        Reparaturanfrage repairActivity = task.repair;

        repairActivity.frauButton.setImageBitmap(repairActivity.uncheckedBitmap);
        repairActivity.herrButton.setImageBitmap(repairActivity.checkedBitmap);
        task.repair.toggleStates[0] = 1;
    }
}
