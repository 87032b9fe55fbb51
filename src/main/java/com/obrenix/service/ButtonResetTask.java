package com.obrenix.service;

/**
 * Posted to run later; it disables the wishes field and clears laufend on the given
 * Reparaturanfrage.
 */
class ButtonResetTask implements Runnable {

	final Reparaturanfrage reparaturanfrage;
	
	ButtonResetTask(Reparaturanfrage ra){
		reparaturanfrage = ra;
	}
	
	public void run() {
		reparaturanfrage.wishesField.setEnabled(false);
		
		reparaturanfrage.laufend = false;
	}

}
