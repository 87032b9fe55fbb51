package widget;

import android.view.View;

class ThirdSlotClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;
	
	ThirdSlotClickListener(ConfigurationWidget widget) { this.widget = widget; }



	@Override
	public void onClick(View v) {

		// Third slot, entry index 2; an empty slot "0" is ignored.
		if (!widget.settings[2].equals("0")) {
			widget.selectSlot(3);
		}
	}

}
