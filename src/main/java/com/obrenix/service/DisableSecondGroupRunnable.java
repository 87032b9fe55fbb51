/*
 * Disables the seventeen vehicle-data fields of Reparaturanfrage and then clears its laufend flag.
 * Like DisableFirstGroupRunnable, it changes views and so has to run on the UI thread.
 */
package com.obrenix.service;

class DisableSecondGroupRunnable implements Runnable {
    final Reparaturanfrage activity;

    DisableSecondGroupRunnable(Reparaturanfrage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.brandField.setEnabled(false);
        this.activity.typeField.setEnabled(false);
        this.activity.plateField.setEnabled(false);
        this.activity.hsKeyField.setEnabled(false);
        this.activity.tyKeyField.setEnabled(false);
        this.activity.chassisField.setEnabled(false);
        this.activity.kwField.setEnabled(false);
        this.activity.firstRegField.setEnabled(false);
        this.activity.mileageField.setEnabled(false);
        this.activity.preownedField.setEnabled(false);
        this.activity.performanceField.setEnabled(false);
        this.activity.huField.setEnabled(false);
        this.activity.fuelField.setEnabled(false);
        this.activity.colorField.setEnabled(false);
        this.activity.upholsteryField.setEnabled(false);
        this.activity.trimField.setEnabled(false);
        this.activity.specialField.setEnabled(false);
        // laufend is cleared only after every field above is disabled, so code on the same thread
        // that sees it false finds the vehicle fields already locked. A new vehicle field needs a
        // line here as well as in HideKeyboardTouchListener.
        this.activity.laufend = false;
    }
}
