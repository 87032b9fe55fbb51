/*
 * Handles the right segment: it sets mFahrer_id_Gegner to 0, moves the pressed look to
 * mRadio_Fahrer_Nein and makes both passed layouts visible again. This undoes
 * UnfallgegnerSegmentLeftListener, which hides them and sets 1.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.LinearLayout;

import com.kbm.R;

class UnfallgegnerSegmentRightListener implements View.OnClickListener {

	final Schadenmeldung_Unfallgegner_S_Zwei activity;
	final LinearLayout firstLayout;
	final LinearLayout secondLayout;
	
	UnfallgegnerSegmentRightListener(Schadenmeldung_Unfallgegner_S_Zwei zwei, LinearLayout layout, LinearLayout layout1) {
		activity = zwei;
		firstLayout = layout;
		secondLayout = layout1;
	}
	
	public void onClick(View view) {
		activity.mFahrer_id_Gegner = 0;
		activity.mRadio_Fahrer_Ja.setBackgroundResource(R.drawable.segmented_control_left);
		activity.mRadio_Fahrer_Nein.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		firstLayout.setVisibility(View.VISIBLE);
		secondLayout.setVisibility(View.VISIBLE);
	}
}
