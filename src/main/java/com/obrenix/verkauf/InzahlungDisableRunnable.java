/*
 * Runnable that disables toggle10 and records that state in the shared toggleEnabled flag.
 */
package com.obrenix.verkauf;

class InzahlungDisableRunnable implements Runnable {
    final Inzahlungnahme trade;

    InzahlungDisableRunnable(Inzahlungnahme trade) { this.trade = trade; }

    public void run() {
        trade.toggle10.setEnabled(false);
        trade.toggleEnabled = false;
    }
}
