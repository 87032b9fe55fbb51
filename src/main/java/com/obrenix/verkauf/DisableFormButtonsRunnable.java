/*
 * When run, disables all seventeen form buttons of the Inzahlungnahme screen in one pass; as it
 * changes views, it has to run on the UI thread, for example through a handler post.
 */
package com.obrenix.verkauf;

class DisableFormButtonsRunnable implements Runnable {
	final private Inzahlungnahme screen;
	DisableFormButtonsRunnable(Inzahlungnahme screen) { this.screen = screen; }
	
	@Override
	public void run() {
		// setEnabled(false) only stops further clicks, the buttons stay visible, and nothing in
		// this class turns them back on.
		screen.formButton1.setEnabled(false);
		screen.formButton2.setEnabled(false);
		screen.formButton3.setEnabled(false);
		screen.formButton4.setEnabled(false);
		screen.formButton5.setEnabled(false);
		screen.formButton6.setEnabled(false);
		screen.formButton7.setEnabled(false);
		screen.formButton8.setEnabled(false);
		screen.formButton9.setEnabled(false);
		screen.formButton10.setEnabled(false);
		screen.formButton11.setEnabled(false);
		screen.formButton12.setEnabled(false);
		screen.formButton13.setEnabled(false);
		screen.formButton14.setEnabled(false);
		screen.formButton15.setEnabled(false);
		screen.formButton16.setEnabled(false);
		screen.formButton17.setEnabled(false);
	}
}
