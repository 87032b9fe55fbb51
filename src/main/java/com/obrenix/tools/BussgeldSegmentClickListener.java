/*
 * Handles a tap on the right-hand segment. It marks that segment as pressed, resets the shared
 * penaltyIndex on Bussgeldrechner to 0 and refreshes the result row for the current speedIndex.
 * Speed index 0 hides the row and puts its label on the left; any other index shows the row with a
 * fine on the right.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kbm.R;

/* Selects the right segment and updates the shown label for the current speed index */
class BussgeldSegmentClickListener implements View.OnClickListener {
	final Bussgeldrechner bussgeldrechner;
	final LinearLayout layout;
	final TextView leftLabel;
	final TextView rightLabel;

	BussgeldSegmentClickListener(final Bussgeldrechner pbussgeldrechner,
			final LinearLayout player,
			final TextView pleftLabel, final TextView prightLabel) {
		bussgeldrechner = pbussgeldrechner;
		layout = player;
		leftLabel = pleftLabel;
		rightLabel = prightLabel;
	}

	@Override
	public void onClick(final View view) {
		bussgeldrechner.yesRadioLayout
				.setBackgroundResource(R.drawable.segmented_control_left);
		bussgeldrechner.noRadioLayout
				.setBackgroundResource(R.drawable.segmented_control_right_pressed);
		bussgeldrechner.penaltyIndex = 0;
		// speedLabels must have an entry at index 0 for this branch.
		if (bussgeldrechner.speedIndex == 0) {
			layout.setVisibility(View.INVISIBLE);
			leftLabel.setText(
					bussgeldrechner.speedLabels[bussgeldrechner.speedIndex]);
			return;
		}

		// Every nonzero speedIndex reaches this branch because penaltyIndex was reset to 0 above;
		// for example, speedIndex 3 shows finesLower[3], so finesLower must cover every speed
		// index.
		if (bussgeldrechner.penaltyIndex == 0) {
			layout.setVisibility(View.VISIBLE);
			rightLabel.setText(bussgeldrechner.finesLower[bussgeldrechner.speedIndex]);
			return;
		}

		if (bussgeldrechner.penaltyIndex == 1) {
			layout.setVisibility(View.VISIBLE);
			rightLabel.setText(
					bussgeldrechner.finesHigher[bussgeldrechner.speedIndex]);
		}
	}
}
