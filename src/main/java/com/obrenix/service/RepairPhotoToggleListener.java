/*
 * Flips slot 1 of frauHerr on each click and shows the result on the copy image. Starting from 0,
 * one click gives 1 and checked, and a second click gives 0 and unchecked.
 */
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

        int[] frauHerr = repairActivity.frauHerr;
        if (frauHerr[1] == 0) {
            frauHerr[1] = 1;
            repairActivity.copy.setImageBitmap(repairActivity.bmChecked);
        } else {
            frauHerr[1] = 0;
            repairActivity.copy.setImageBitmap(repairActivity.bmUnchecked);
        }
    }
}
