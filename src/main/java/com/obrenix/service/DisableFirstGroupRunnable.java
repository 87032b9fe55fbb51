/*
 * Disables the nine personal-data fields of Reparaturanfrage so they stop taking input. Because it
 * changes views, it must run on the UI thread, for example when posted to a view or handler.
 */
package com.obrenix.service;

class DisableFirstGroupRunnable implements Runnable {
    final Reparaturanfrage activity;

    DisableFirstGroupRunnable(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.firstNameField.setEnabled(false);
        this.activity.lastNameField.setEnabled(false);
        this.activity.streetField.setEnabled(false);
        this.activity.houseNumberField.setEnabled(false);
        this.activity.zipField.setEnabled(false);
        this.activity.cityField.setEnabled(false);
        this.activity.phoneField.setEnabled(false);
        this.activity.faxField.setEnabled(false);
        this.activity.mailField.setEnabled(false);
    }
}
