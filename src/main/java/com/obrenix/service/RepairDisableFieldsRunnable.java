/*
 * Disables the nine contact fields of the repair screen, from first name to mail. Like the vehicle
 * runnable, it must run on the UI thread and never enables them again.
 */
package com.obrenix.service;

/**
 * Disables all contact input fields of the repair request.
 */
class RepairDisableFieldsRunnable implements Runnable {
    final Reparaturanfrage repair;

    RepairDisableFieldsRunnable(Reparaturanfrage reparaturanfrage) {
        this.repair = reparaturanfrage;
    }

    @Override
    public void run() {
        repair.firstNameField.setEnabled(false);
        repair.lastNameField.setEnabled(false);
        repair.streetField.setEnabled(false);
        repair.houseNumberField.setEnabled(false);
        repair.zipField.setEnabled(false);
        repair.cityField.setEnabled(false);
        repair.phoneField.setEnabled(false);
        repair.faxField.setEnabled(false);
        repair.mailField.setEnabled(false);
    }
}
