/*
 * When run, disables submitButton and clears submitEnabled, so the flag and the button's state
 * match.
 */
package com.obrenix.verkauf;

class ResetSubmitButtonRunnable implements Runnable {
	private final Inzahlungnahme screen;
	ResetSubmitButtonRunnable(Inzahlungnahme screen) { this.screen = screen; }

	@Override
	public void run() {
		screen.submitButton.setEnabled(false);
		screen.submitEnabled = false;
	}
}
