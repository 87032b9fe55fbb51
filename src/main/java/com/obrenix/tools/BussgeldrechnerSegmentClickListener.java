/*
 * Click handler for the left segment of a two-part control on the Bussgeldrechner screen. It marks
 * that segment pressed and stores the choice in the activity's penaltyIndex. It then refreshes the
 * options row and the labels from the activity's arrays, indexed by speedIndex.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kbm.R;

class BussgeldrechnerSegmentClickListener implements View.OnClickListener {
    final Bussgeldrechner activity;
    final LinearLayout optionsLayout;
    final TextView primaryLabel;
    final TextView secondaryLabel;

    BussgeldrechnerSegmentClickListener(Bussgeldrechner paramBussgeldrechner, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
        this.activity = paramBussgeldrechner;
        this.optionsLayout = paramLinearLayout;
        this.primaryLabel = paramTextView1;
        this.secondaryLabel = paramTextView2;
    }

    public void onClick(View paramView) {
        this.activity.yesRadioLayout.setBackgroundResource(R.drawable.segmented_control_left_pressed);
        this.activity.noRadioLayout.setBackgroundResource(R.drawable.segmented_control_right);
        // penaltyIndex is written before the branches below read it, so they always see the value
        // 1.
        this.activity.penaltyIndex = 1;
        // speedIndex 0 hides the options row and shows speedLabels[0] in the primary label. Any
        // other index, say 3, shows the row and puts finesHigher[3] in the secondary label.
        if (this.activity.speedIndex == 0) {
            this.optionsLayout.setVisibility(View.INVISIBLE);
            this.primaryLabel.setText(this.activity.speedLabels[this.activity.speedIndex]);
        } else if (this.activity.penaltyIndex == 0) {
            this.optionsLayout.setVisibility(View.VISIBLE);
            this.secondaryLabel.setText(this.activity.finesLower[this.activity.speedIndex]);
        } else if (this.activity.penaltyIndex == 1) {
            this.optionsLayout.setVisibility(View.VISIBLE);
            this.secondaryLabel.setText(this.activity.finesHigher[this.activity.speedIndex]);
        }
    }
}
