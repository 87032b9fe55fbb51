/*
 * On click, sets up the Bussgeldrechner's speed wheel, then reveals the wheel's layout and the
 * shared scroll block with fade-in animations. The wheel found here is stored in
 * bussgeldrechner.speedWheel and wired to that object's change and scroll listeners, so those
 * listeners drive updates while the user spins it.
 */
package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.kbm.R;

/**
 * Sets up and shows the speed wheel and blocks scrolling behind it with NavigationActivity.scrollBlock.
 */
class BussgeldWheelShowClick implements View.OnClickListener {

    final Bussgeldrechner bussgeldrechner;
    final LinearLayout layout;
    final Animation fadeIn;

    BussgeldWheelShowClick(Bussgeldrechner bussgeldrechner, LinearLayout layout, Animation fadeIn){
        this.bussgeldrechner = bussgeldrechner;
        this.layout = layout;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onClick(View view) {

        kankan.wheel.widget.WheelView.a = 0;
        kankan.wheel.widget.WheelView.b = 10;

        this.bussgeldrechner.speedWheel = (kankan.wheel.widget.WheelView) this.bussgeldrechner.findViewById(R.id.webviewSpinnerSort);
        this.bussgeldrechner.speedWheel.addChangingListener(this.bussgeldrechner.wheelChangedListener);
        this.bussgeldrechner.speedWheel.addScrollingListener(this.bussgeldrechner.wheelScrollListener);

        // Non-cyclic, so scrolling stops at the first and last speed instead of wrapping around.
        this.bussgeldrechner.speedWheel.setCyclic(false);
        // SpeedWheelAdapter is an inner class and needs the enclosing Bussgeldrechner instance.
        this.bussgeldrechner.speedWheel.setViewAdapter(this.bussgeldrechner.new SpeedWheelAdapter(this.bussgeldrechner));

        // Made visible before its animation starts; otherwise the fade-in would run on a hidden
        // view.
        this.layout.setVisibility(android.view.View.VISIBLE);

        com.obrenix.NavigationActivity.scrollBlock.setVisibility(android.view.View.VISIBLE);
        com.obrenix.NavigationActivity.scrollBlock.startAnimation(com.obrenix.NavigationActivity.fadeInOwn);

        this.layout.startAnimation(fadeIn);
    }
}
