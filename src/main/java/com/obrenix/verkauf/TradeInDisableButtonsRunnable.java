/*
 * Runnable that disables all seventeen trade-in choice buttons, choiceButton1 through
 * choiceButton17, on the Inzahlungnahme screen.
 */
package com.obrenix.verkauf;

/**
 * Disables the trade-in choice buttons.
 */
class TradeInDisableButtonsRunnable implements Runnable {
    final Inzahlungnahme tradeIn;

    TradeInDisableButtonsRunnable(Inzahlungnahme tradeIn) {
        super();
        this.tradeIn =  tradeIn;
    }

    @Override
    public void run() {
        // These calls change views, so run() has to execute on the UI thread, for example through
        // post or runOnUiThread. The order of the calls does not matter.
        tradeIn.choiceButton1.setEnabled(false);
        tradeIn.choiceButton2.setEnabled(false);
        tradeIn.choiceButton3.setEnabled(false);
        tradeIn.choiceButton4.setEnabled(false);
        tradeIn.choiceButton5.setEnabled(false);
        tradeIn.choiceButton6.setEnabled(false);
        tradeIn.choiceButton7.setEnabled(false);
        tradeIn.choiceButton8.setEnabled(false);
        tradeIn.choiceButton9.setEnabled(false);
        tradeIn.choiceButton10.setEnabled(false);
        tradeIn.choiceButton11.setEnabled(false);
        tradeIn.choiceButton12.setEnabled(false);
        tradeIn.choiceButton13.setEnabled(false);
        tradeIn.choiceButton14.setEnabled(false);
        tradeIn.choiceButton15.setEnabled(false);
        tradeIn.choiceButton16.setEnabled(false);
        tradeIn.choiceButton17.setEnabled(false);
    }
}
