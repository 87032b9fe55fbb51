package widget;

import android.view.View;

class SecondSlotClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;

	SecondSlotClickListener(ConfigurationWidget widget) { this.widget = widget; }



	@Override
	public void onClick(View v) {

		// Second slot, entry index 1; an empty slot "0" is ignored.
		if (!widget.settings[1].equals("0")) {
			widget.selectSlot(2);
		}

	}

}
