/*
 * Disables trade-in field 10 and clears the shared fieldsEnabled flag on Inzahlungnahme; because
 * it touches views it must run on the UI thread.
 */
package com.obrenix.verkauf;

class ClearStateRunnable implements Runnable {
	final Inzahlungnahme inzahlungnahme;

	ClearStateRunnable(Inzahlungnahme inzahlungnahme) {
		this.inzahlungnahme = inzahlungnahme;
	}

	public void run() {
		inzahlungnahme.tradeInField10.setEnabled(false);
		inzahlungnahme.fieldsEnabled = false;
	}
}
