/*
 * Updates the fine display once an animation ends, choosing text from the Bussgeldrechner's arrays
 * by its current speedIndex and penaltyIndex. Only the end callback acts; the start and repeat
 * callbacks do nothing.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

class BussgeldTextUpdater implements Animation.AnimationListener {

    final Bussgeldrechner bussgeldrechner;
    final LinearLayout layout;
    final TextView label;
    final TextView valueLabel;

    BussgeldTextUpdater(Bussgeldrechner bussgeldrechner, LinearLayout layout, TextView label, TextView valueLabel){
        this.bussgeldrechner = bussgeldrechner;
        this.layout = layout;
        this.label = label;
        this.valueLabel = valueLabel;
    }

    public void onAnimationEnd(Animation animation) {

        // speedIndex 0 hides the value row and shows only the speed label. Other indexes pick the
        // lower or higher fine by penaltyIndex: speedIndex 3 with penaltyIndex 1 shows
        // finesHigher[3]. A penaltyIndex other than 0 or 1 leaves both views unchanged.
        if (this.bussgeldrechner.speedIndex == 0) {

            this.layout.setVisibility(View.INVISIBLE);
            this.label.setText(this.bussgeldrechner.speedLabels[this.bussgeldrechner.speedIndex]);
        } else if (this.bussgeldrechner.penaltyIndex == 0) {

            this.layout.setVisibility(View.VISIBLE);
            this.valueLabel.setText(this.bussgeldrechner.finesLower[this.bussgeldrechner.speedIndex]);
            this.label.setText(this.bussgeldrechner.speedLabels[this.bussgeldrechner.speedIndex]);
        } else if (this.bussgeldrechner.penaltyIndex == 1) {

            this.layout.setVisibility(View.VISIBLE);
            this.valueLabel.setText(this.bussgeldrechner.finesHigher[this.bussgeldrechner.speedIndex]);
            this.label.setText(this.bussgeldrechner.speedLabels[this.bussgeldrechner.speedIndex]);
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }
}
