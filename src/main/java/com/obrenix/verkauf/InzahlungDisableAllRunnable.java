/*
 * Runnable that, when run, disables the trade-in screen's toggle11 through toggle27, seventeen
 * views in all.
 */
package com.obrenix.verkauf;

class InzahlungDisableAllRunnable implements Runnable {
    final Inzahlungnahme trade;

    InzahlungDisableAllRunnable(Inzahlungnahme trade) {   this.trade = trade;  }

    public void run() {
        // Together with InzahlungDisableNineRunnable for toggle1 to toggle9 and
        // InzahlungDisableRunnable for toggle10, these calls cover toggle1 to toggle27; only the
        // enabled state changes here.
        trade.toggle11.setEnabled(false);
        trade.toggle12.setEnabled(false);
        trade.toggle13.setEnabled(false);
        trade.toggle14.setEnabled(false);
        trade.toggle15.setEnabled(false);
        trade.toggle16.setEnabled(false);
        trade.toggle17.setEnabled(false);
        trade.toggle18.setEnabled(false);
        trade.toggle19.setEnabled(false);
        trade.toggle20.setEnabled(false);
        trade.toggle21.setEnabled(false);
        trade.toggle22.setEnabled(false);
        trade.toggle23.setEnabled(false);
        trade.toggle24.setEnabled(false);
        trade.toggle25.setEnabled(false);
        trade.toggle26.setEnabled(false);
        trade.toggle27.setEnabled(false);
    }
}
