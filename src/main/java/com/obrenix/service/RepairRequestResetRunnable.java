/*
 * Disables the host's wishesField, then clears its laufend flag; nothing else changes.
 */
package com.obrenix.service;

class RepairRequestResetRunnable implements Runnable {

	Reparaturanfrage host;
	
	RepairRequestResetRunnable ( Reparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public void run() {
		host.wishesField.setEnabled ( false );
		host.laufend = false;
	}
}
