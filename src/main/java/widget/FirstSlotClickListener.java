/*
 * Click handler for slot 1, which reads settings[0] because the settings index is the slot number
 * minus one.
 */
package widget;

import android.view.View;

class FirstSlotClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;

	FirstSlotClickListener(ConfigurationWidget widget) { this.widget = widget; }



	@Override
	public void onClick(View v) {

		// "0" marks an empty slot
		if (!widget.settings[0].equals("0")) {
			widget.selectSlot(1);
		}

	}

}
