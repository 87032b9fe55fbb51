/*
 * Disables trade-in fields 11 to 27, seventeen fields in all, on the shared Inzahlungnahme and
 * then records the locked state by clearing fieldsEnabled. Because it changes views, it has to run
 * on the UI thread, for example when posted through a view or handler.
 */
package com.obrenix.verkauf;

class DisableAllFieldsRunnable implements Runnable {
	final Inzahlungnahme inzahlungnahme;

	DisableAllFieldsRunnable(Inzahlungnahme inzahlungnahme) {
		this.inzahlungnahme = inzahlungnahme;
	}

	public void run() {
		inzahlungnahme.tradeInField11.setEnabled(false);
		inzahlungnahme.tradeInField12.setEnabled(false);
		inzahlungnahme.tradeInField13.setEnabled(false);
		inzahlungnahme.tradeInField14.setEnabled(false);
		inzahlungnahme.tradeInField15.setEnabled(false);
		inzahlungnahme.tradeInField16.setEnabled(false);
		inzahlungnahme.tradeInField17.setEnabled(false);
		inzahlungnahme.tradeInField18.setEnabled(false);
		inzahlungnahme.tradeInField19.setEnabled(false);
		inzahlungnahme.tradeInField20.setEnabled(false);
		inzahlungnahme.tradeInField21.setEnabled(false);
		inzahlungnahme.tradeInField22.setEnabled(false);
		inzahlungnahme.tradeInField23.setEnabled(false);
		inzahlungnahme.tradeInField24.setEnabled(false);
		inzahlungnahme.tradeInField25.setEnabled(false);
		inzahlungnahme.tradeInField26.setEnabled(false);
		inzahlungnahme.tradeInField27.setEnabled(false);
		// Set last, after every field in the range has been disabled.
		inzahlungnahme.fieldsEnabled = false;
	}
}
