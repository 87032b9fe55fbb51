/*
 * Disables tabButton1 to tabButton4 of the Inzahlungnahme screen, reaching them through the click
 * listener that posted it. InzahlungnahmeStartAnimationClickListener posts it 400 ms after showing
 * the summary.
 */
package com.obrenix.verkauf;

class DisableButtonsRunnable3 implements Runnable {
    final InzahlungnahmeStartAnimationClickListener clickListener;

    DisableButtonsRunnable3(InzahlungnahmeStartAnimationClickListener holder) {
        clickListener = holder;
    }

    @Override
    public void run() {
        clickListener.inzahlungnahmeHolder.inzahlungnahme.tabButton1.setEnabled(false);
        clickListener.inzahlungnahmeHolder.inzahlungnahme.tabButton2.setEnabled(false);
        clickListener.inzahlungnahmeHolder.inzahlungnahme.tabButton3.setEnabled(false);
        clickListener.inzahlungnahmeHolder.inzahlungnahme.tabButton4.setEnabled(false);
    }
}
