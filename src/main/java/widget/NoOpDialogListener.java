/*
 * Dialog button handler whose onClick takes no action when its button is pressed.
 */
package widget;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final ConfigurationWidget widget;

	NoOpDialogListener(ConfigurationWidget widget) { this.widget = widget; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
