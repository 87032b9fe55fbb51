/*
 * Disables the repair screen's wishes field and clears its laufend flag; the field's visibility is
 * not changed.
 */
package com.obrenix.service;

class RepairHideFieldRunnable implements Runnable {
    final Reparaturanfrage repair;

    RepairHideFieldRunnable(Reparaturanfrage reparaturanfrage) {
        this.repair = reparaturanfrage;
    }

    @Override
    public void run() {
        repair.wishesField.setEnabled(false);
        repair.laufend = false;
    }
}
