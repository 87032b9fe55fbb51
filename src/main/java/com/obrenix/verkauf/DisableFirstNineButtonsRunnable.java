/*
 * When run, disables option buttons one to nine of the Inzahlungnahme screen, leaving them visible
 * but not clickable; because it changes views, it has to run on the UI thread.
 */
package com.obrenix.verkauf;

class DisableFirstNineButtonsRunnable implements Runnable {
	final private Inzahlungnahme screen;
	DisableFirstNineButtonsRunnable(Inzahlungnahme screen) { this.screen = screen; }
	
	@Override
	public void run() {
		// Only these nine buttons are touched; no other control changes state here.
		screen.optionButton1.setEnabled(false);
		screen.optionButton2.setEnabled(false);
		screen.optionButton3.setEnabled(false);
		screen.optionButton4.setEnabled(false);
		screen.optionButton5.setEnabled(false);
		screen.optionButton6.setEnabled(false);
		screen.optionButton7.setEnabled(false);
		screen.optionButton8.setEnabled(false);
		screen.optionButton9.setEnabled(false);
	}
}
