/*
 * Click handler for layout choice 1. It puts the chosen-background drawable on linear_4x2, makes
 * linear_2x2 transparent and stores 1 in selectedLayout. The save step turns 1 into the dark 4x2
 * layout, but only for widgets created from the 4x2 layout.
 */
package widget;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.kbm.R;

class Layout1SelectListener implements View.OnClickListener {

	final LinearLayout linear_4x2;
	final LinearLayout linear_2x2;
	final ConfigurationWidget widget;
	
	Layout1SelectListener(ConfigurationWidget widget, LinearLayout linear_2x2, LinearLayout linear_4x2){

		this.widget = widget;
		this.linear_2x2 = linear_2x2;
		this.linear_4x2 = linear_4x2;

	}



	@Override
	public void onClick(View v) {

		// Alpha 0 makes this fully transparent, so the colour channels never show.
		linear_2x2.setBackgroundColor(Color.argb(0, 255, 195, 35));
		linear_4x2.setBackgroundResource(R.drawable.background_widget_choosen);

		widget.selectedLayout = 1;

	}

}
