/*
 * Runnable that disables nine of the host's input fields, firstNameField through mailField, and
 * enables nothing. Because it changes views, it must run on the UI thread.
 */
package com.obrenix.service;

class RepairRequestDisableFirstGroupRunnable implements Runnable {

	Reparaturanfrage host;
	
	RepairRequestDisableFirstGroupRunnable ( Reparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public void run() {
		host.firstNameField.setEnabled ( false );
		host.lastNameField.setEnabled ( false );
		host.streetField.setEnabled ( false );
		host.houseNumberField.setEnabled ( false );
		host.zipField.setEnabled ( false );
		host.cityField.setEnabled ( false );
		host.phoneField.setEnabled ( false );
		host.faxField.setEnabled ( false );
		host.mailField.setEnabled ( false );
	}
}
