/*
 * Disables the four navigation buttons of the trade-in screen, reaching that screen through an
 * InzahlungnahmeSlideInListener's section field rather than through a setup task.
 */
package com.obrenix.verkauf;

class DisableButtonsRunnable2 implements Runnable {
	final InzahlungnahmeSlideInListener parent;

	DisableButtonsRunnable2(InzahlungnahmeSlideInListener parent) {
		this.parent = parent;
	}// DisableButtonsRunnable2 constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		// disable nav buttons
		parent.section.inzahlungnahme.navButton1.setEnabled(false);
		parent.section.inzahlungnahme.navButton2.setEnabled(false);
		parent.section.inzahlungnahme.navButton3.setEnabled(false);
		parent.section.inzahlungnahme.navButton4.setEnabled(false);
	}// run
}// DisableButtonsRunnable2
