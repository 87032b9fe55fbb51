/*
 * Runnable that disables the host's wishesField and sets the host's laufend flag to false.
 */
package com.obrenix.service;

class RepairRequestEnableResetRunnable implements Runnable {

	Reparaturanfrage host;
	
	RepairRequestEnableResetRunnable ( Reparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public void run() {
		host.wishesField.setEnabled ( false );
		host.laufend = false;
	}
}
