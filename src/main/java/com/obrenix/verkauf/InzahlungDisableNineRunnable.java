/*
 * Runnable that disables toggle1 through toggle9 of the trade-in screen; toggle10 is handled
 * separately by InzahlungDisableRunnable, which also clears toggleEnabled.
 */
package com.obrenix.verkauf;

class InzahlungDisableNineRunnable implements Runnable {
    final Inzahlungnahme trade;

    InzahlungDisableNineRunnable(Inzahlungnahme trade) { this.trade = trade; }

    public void run() {
        trade.toggle1.setEnabled(false);
        trade.toggle2.setEnabled(false);
        trade.toggle3.setEnabled(false);
        trade.toggle4.setEnabled(false);
        trade.toggle5.setEnabled(false);
        trade.toggle6.setEnabled(false);
        trade.toggle7.setEnabled(false);
        trade.toggle8.setEnabled(false);
        trade.toggle9.setEnabled(false);
    }
}
