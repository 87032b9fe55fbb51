/*
 * Sets each of the seventeen vehicle detail fields of the repair screen to disabled; nothing here
 * enables them again or changes their text.
 */
package com.obrenix.service;

/**
 * Disables all vehicle input fields of the repair request.
 */
class RepairDisableButtonsRunnable implements Runnable {
    final Reparaturanfrage repair;

    RepairDisableButtonsRunnable(Reparaturanfrage reparaturanfrage) {
        this.repair = reparaturanfrage;
    }

    /**
     * As a Runnable it can be posted to the UI thread, and it must run there, since Android views
     * may only be changed on the thread that created them.
     */
    @Override
    public void run() {
        repair.brandField.setEnabled(false);
        repair.typeField.setEnabled(false);
        repair.plateField.setEnabled(false);
        repair.hsKeyField.setEnabled(false);
        repair.tyKeyField.setEnabled(false);
        repair.chassisField.setEnabled(false);
        repair.kwField.setEnabled(false);
        repair.firstRegField.setEnabled(false);
        repair.mileageField.setEnabled(false);
        repair.preownedField.setEnabled(false);
        repair.performanceField.setEnabled(false);
        repair.huField.setEnabled(false);
        repair.fuelField.setEnabled(false);
        repair.colorField.setEnabled(false);
        repair.upholsteryField.setEnabled(false);
        repair.trimField.setEnabled(false);
        repair.specialField.setEnabled(false);
    }
}
