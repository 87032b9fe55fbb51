package com.obrenix.tools;

import android.view.View;
import android.widget.LinearLayout;

import com.kbm.R;

/**
 * Left segment of the driver question: marks yes and hides both extra input blocks.
 */
class UnfallgegnerSegmentLeftListener implements View.OnClickListener {

	final Schadenmeldung_Unfallgegner_S_Zwei activity;
	final LinearLayout firstLayout;
	final LinearLayout secondLayout;
	
	UnfallgegnerSegmentLeftListener(Schadenmeldung_Unfallgegner_S_Zwei zwei, LinearLayout layout, LinearLayout layout1) {
		activity = zwei;
		firstLayout = layout;
		secondLayout = layout1;
	}
	
	public void onClick(View view) {
		// 1 selects the left segment; the right listener sets 0.
		activity.fahrerId = 1;
		activity.radioFahrerJa.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		activity.radioFahrerNein.setBackgroundResource(R.drawable.segmented_control_right);
		// Both layouts are hidden together and shown together by the right listener.
		firstLayout.setVisibility(View.GONE);
		secondLayout.setVisibility(View.GONE);
	}
}
