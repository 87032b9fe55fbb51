/*
 * Disables button1 to button4 of the Inzahlungnahme screen; InzahlungnahmeSlideOutListener posts
 * it 400 ms after showing the hintuer fragment.
 */
package com.obrenix.verkauf;

class InzahlungnahmeDisableButtonsRunnable implements Runnable {
    final InzahlungnahmeSlideOutListener slideOut;

    InzahlungnahmeDisableButtonsRunnable(InzahlungnahmeSlideOutListener listener) {
        slideOut = listener;
    }

    @Override
    public void run() {
        // Reached through listener.section.inzahlungnahme; nothing here enables the buttons again.
        slideOut.section.inzahlungnahme.button1.setEnabled(false);
        slideOut.section.inzahlungnahme.button2.setEnabled(false);
        slideOut.section.inzahlungnahme.button3.setEnabled(false);
        slideOut.section.inzahlungnahme.button4.setEnabled(false);
    }
}
