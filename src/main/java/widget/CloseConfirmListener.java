/*
 * Dialog button handler that sets NavigationActivity.navLaunched to 1, marks the configuration
 * screen as needing a refresh, then finishes that screen.
 */
package widget;

import android.content.DialogInterface;

import com.obrenix.NavigationActivity;

class CloseConfirmListener implements DialogInterface.OnClickListener {

	final ConfigurationWidget widget;

	CloseConfirmListener(ConfigurationWidget widget) { this.widget = widget; }

	@Override
	public void onClick(DialogInterface dialog, int which) {

		NavigationActivity.navLaunched = 1;
		widget.needsRefresh = true;
		widget.finish();

	}

}
