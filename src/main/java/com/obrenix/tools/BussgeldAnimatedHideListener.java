/*
 * Handles a tap that closes a layout on the Bussgeldrechner screen. It reads the selected speed,
 * plays the hide animation on the layout, and hides both the layout and the shared static
 * NavigationActivity.scrollBlock. It then writes the chosen speed's label into the text view.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;

class BussgeldAnimatedHideListener implements View.OnClickListener {
    final Animation animation;
    final Bussgeldrechner bussgeldrechner;
    final LinearLayout layout;
    final TextView textView;

    BussgeldAnimatedHideListener(Bussgeldrechner bussgeldrechner, LinearLayout linearLayout, Animation animation, TextView textView) {
        this.bussgeldrechner = bussgeldrechner;
        this.layout = linearLayout;
        this.animation = animation;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Must run before the label lookup below so that speedIndex is current; speedIndex has to
        // be a valid index into speedLabels.
        this.bussgeldrechner.readSpeedIndex();
        this.layout.startAnimation(this.animation);
        // Set right after starting the animation, so the layout is
        // already gone while it plays.
        this.layout.setVisibility(View.GONE);
        NavigationActivity.scrollBlock.setVisibility(View.GONE);
        this.textView.setText(this.bussgeldrechner.speedLabels[this.bussgeldrechner.speedIndex]);
    }
}
