/*
 * Click handler that calls selectSlot(4) only when settings[3] is not "0"; otherwise the click
 * does nothing.
 */
package widget;

import android.view.View;

class FourthSlotClickListener implements View.OnClickListener {

	final ConfigurationWidget widget;

	FourthSlotClickListener(ConfigurationWidget widget) { this.widget = widget; }



	@Override
	public void onClick(View v) {

		if (!widget.settings[3].equals("0")){
			widget.selectSlot(4);
		}

	}

}
