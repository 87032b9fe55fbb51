/*
 * Handles the left segment: it sets mFahrer_id_Gegner to 1, shows mRadio_Fahrer_Ja pressed and
 * mRadio_Fahrer_Nein normal, and hides both passed layouts with GONE so they take no space.
 * UnfallgegnerSegmentRightListener does the reverse.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.LinearLayout;

import com.kbm.R;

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
		activity.mFahrer_id_Gegner = 1;
		activity.mRadio_Fahrer_Ja.setBackgroundResource(R.drawable.segmented_control_left_pressed);
		activity.mRadio_Fahrer_Nein.setBackgroundResource(R.drawable.segmented_control_right);
		firstLayout.setVisibility(View.GONE);
		secondLayout.setVisibility(View.GONE);
	}
}
