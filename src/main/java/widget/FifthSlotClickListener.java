/*
 * Click handler that calls selectSlot(5) only when settings[4] is not "0"; otherwise the click
 * does nothing.
 */
package widget;

import android.view.View;

class FifthSlotClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;

	FifthSlotClickListener(ConfigurationWidget widget) { this.widget = widget; }



	@Override
	public void onClick(View v) {

		if (!widget.settings[4].equals("0")) {
			widget.selectSlot(5);
		}

	}

}
