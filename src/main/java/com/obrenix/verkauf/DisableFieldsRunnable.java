/*
 * Disables trade-in fields 1 to 9 on the shared Inzahlungnahme. Unlike the runnables for field 10
 * and fields 11 to 27, it leaves the fieldsEnabled flag untouched.
 */
package com.obrenix.verkauf;

class DisableFieldsRunnable implements Runnable {
	final Inzahlungnahme inzahlungnahme;

	DisableFieldsRunnable(Inzahlungnahme inzahlungnahme) {
		this.inzahlungnahme = inzahlungnahme;
	}

	public void run() {
		inzahlungnahme.tradeInField1.setEnabled(false);
		inzahlungnahme.tradeInField2.setEnabled(false);
		inzahlungnahme.tradeInField3.setEnabled(false);
		inzahlungnahme.tradeInField4.setEnabled(false);
		inzahlungnahme.tradeInField5.setEnabled(false);
		inzahlungnahme.tradeInField6.setEnabled(false);
		inzahlungnahme.tradeInField7.setEnabled(false);
		inzahlungnahme.tradeInField8.setEnabled(false);
		inzahlungnahme.tradeInField9.setEnabled(false);
	}
}
