/*
 * Click handler that turns beacon mode on. When the stored mode is "0", it shows the on segment as
 * pressed and the off segment as normal, stores "1", and starts BeaconsMonitoringService.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class BluetoothToggleListener implements View.OnClickListener {
	final Einstellungen settings;

	BluetoothToggleListener(Einstellungen settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {

		String serviceMode = settings.appData.getBeaconMode();

		// Start service if switch is off
		if (serviceMode.equals("0")){

			// Only the "0" case is handled, so any other stored mode leaves the buttons, the mode
			// and the service untouched, and a repeat click does nothing.
			settings.ibeaconOnButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
			settings.ibeaconOffButton.setBackgroundResource(R.drawable.segmented_control_right);

			settings.appData.setBeaconMode("1");

			Intent _intent = new Intent(settings.getApplicationContext(), BeaconsMonitoringService.class);

			try
			{
				// The service is started only when the package manager reports the bluetooth_le
				// system feature.
				if(settings.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le"))
				{
					settings.startService(_intent);
				}  
			}
			catch(Exception e){
			}
		}
	}		 	     
}
