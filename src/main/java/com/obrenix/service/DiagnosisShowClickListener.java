/*
 * Click listener that makes the host's navigationBar visible before calling the host's
 * toggleNavigation; the clicked view itself is ignored.
 */
package com.obrenix.service;

import android.view.View;
import android.view.View.OnClickListener;

class DiagnosisShowClickListener implements OnClickListener {

	Vorseite_Diagnose host;
	
	DiagnosisShowClickListener ( Vorseite_Diagnose _host ) {
		host = _host;
	}
	
	@Override
	public void onClick ( View v ) {
		host.navigationBar.setVisibility ( View.VISIBLE );
		host.toggleNavigation();
	}
}
