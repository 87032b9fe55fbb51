package com.obrenix.service;

import android.view.View;

class RepairPhotoToggleListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask task;

    RepairPhotoToggleListener(Reparaturanfrage.LoadFormTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Reparaturanfrage repairActivity = task.repair;

        int[] toggleStates = repairActivity.toggleStates;
        // Flips slot 1 between 0 and 1 and shows the matching bitmap, so the stored state and the
        // image stay in step.
        if (toggleStates[1] == 0) {
            toggleStates[1] = 1;
            repairActivity.copyMailButton.setImageBitmap(repairActivity.checkedBitmap);
        } else {
            toggleStates[1] = 0;
            repairActivity.copyMailButton.setImageBitmap(repairActivity.uncheckedBitmap);
        }
    }
}
