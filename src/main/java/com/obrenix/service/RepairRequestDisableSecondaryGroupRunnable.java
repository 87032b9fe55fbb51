/*
 * Runnable that disables seventeen of the host's input fields, brandField through specialField, by
 * calling setEnabled(false) on each in turn. It touches no other field or flag and enables
 * nothing. Since it changes views, it must run on the UI thread.
 */
package com.obrenix.service;

class RepairRequestDisableSecondaryGroupRunnable implements Runnable {

	Reparaturanfrage host;
	
	RepairRequestDisableSecondaryGroupRunnable ( Reparaturanfrage _host ) {
		host = _host;
	}
	
	@Override
	public void run() {
		host.brandField.setEnabled ( false );
		host.typeField.setEnabled ( false );
		host.plateField.setEnabled ( false );
		host.hsKeyField.setEnabled ( false );
		host.tyKeyField.setEnabled ( false );
		host.chassisField.setEnabled ( false );
		host.kwField.setEnabled ( false );
		host.firstRegField.setEnabled ( false );
		host.mileageField.setEnabled ( false );
		host.preownedField.setEnabled ( false );
		host.performanceField.setEnabled ( false );
		host.huField.setEnabled ( false );
		host.fuelField.setEnabled ( false );
		host.colorField.setEnabled ( false );
		host.upholsteryField.setEnabled ( false );
		host.trimField.setEnabled ( false );
		host.specialField.setEnabled ( false );
	}
}
