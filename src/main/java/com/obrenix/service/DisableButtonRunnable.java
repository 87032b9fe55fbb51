/*
 * Deferred task that disables the Reparaturanfrage wishes field; RepairSectionShowClick posts it
 * to run 400 ms after its transition starts.
 */
package com.obrenix.service;

class DisableButtonRunnable implements Runnable {

    final RepairSectionShowClick holder;

    DisableButtonRunnable(RepairSectionShowClick click) {
        holder = click;
    }

    public void run() {
        holder.holder.outer.wishesField.setEnabled(false);
    }
}
