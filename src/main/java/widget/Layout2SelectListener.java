/*
 * Click handler for layout choice 2. It puts the chosen-background drawable on linear_4x2, makes
 * linear_2x2 transparent and stores 2 in selectedLayout, which the save step maps to the widget's
 * own initial layout.
 */
package widget;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.kbm.R;

class Layout2SelectListener implements View.OnClickListener {

	final LinearLayout linear_2x2;
	final LinearLayout linear_4x2;
	final ConfigurationWidget widget;
	
	/**
	 * This constructor takes linear_4x2 before linear_2x2, the reverse of Layout1SelectListener's
	 * order.
	 */
	Layout2SelectListener(ConfigurationWidget widget, LinearLayout linear_4x2, LinearLayout linear_2x2) {

		this.widget = widget;
		this.linear_4x2 = linear_4x2;
		this.linear_2x2 = linear_2x2;

	}



	@Override
	public void onClick(View v) {

		linear_4x2.setBackgroundResource(R.drawable.background_widget_choosen);
		linear_2x2.setBackgroundColor(Color.argb(0, 255, 195, 35));

		widget.selectedLayout = 2;

	}

}
