package com.obrenix.verkauf;

class DisableSingleButtonRunnable implements Runnable {
    final InzahlungnahmeNextPageClickListener holder;

    DisableSingleButtonRunnable(InzahlungnahmeNextPageClickListener holderf) {
        holder = holderf;
    }

    @Override
    public void run() {
        // Disables nextButton of the Inzahlungnahme screen, reached through the host of the
        // posting listener.
        holder.inzahlungnahmeHost.inzahlungnahme.nextButton.setEnabled(false);
    }
}
