/*
 * When run, disables submitButton and sets submitEnabled to false, keeping flag and button state
 * in step.
 */
package com.obrenix.verkauf;

class ResetSubmitStateRunnable implements Runnable {
	final private Inzahlungnahme screen;
	ResetSubmitStateRunnable(Inzahlungnahme screen) { this.screen = screen; }
	
	@Override
	public void run() {
		screen.submitButton.setEnabled(false);
		screen.submitEnabled = false;
	}
}
