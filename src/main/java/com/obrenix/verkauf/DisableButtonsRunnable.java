/*
 * Disables the four navigation buttons of the trade-in screen; TradeInTransitionClickListener
 * posts it 400 ms after starting the fragment switch, so the buttons stay usable until then.
 */
package com.obrenix.verkauf;

class DisableButtonsRunnable implements Runnable {
	final TradeInTransitionClickListener parent;

	DisableButtonsRunnable(TradeInTransitionClickListener parent) {
		this.parent = parent;
	}// DisableButtonsRunnable constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		parent.tradeInListener.inzahlungnahme.navButton1.setEnabled(false);
		parent.tradeInListener.inzahlungnahme.navButton2.setEnabled(false);
		parent.tradeInListener.inzahlungnahme.navButton3.setEnabled(false);
		parent.tradeInListener.inzahlungnahme.navButton4.setEnabled(false);
	}// run
}// DisableButtonsRunnable
