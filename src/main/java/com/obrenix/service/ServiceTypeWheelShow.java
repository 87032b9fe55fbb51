/*
 * Click handler that opens the shared wheel picker for choosing a service type on Servicetermin,
 * the counterpart of LocationWheelShow. It loads a fixed option list, sets pickerMode 1, wires the
 * same WebViewSpinner wheel with the screen's change and scroll listeners and a new adapter, then
 * slides the wheel panel in over the fading scrollBlock overlay.
 */
package com.obrenix.service;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.WheelView;

class ServiceTypeWheelShow implements View.OnClickListener {

    final Servicetermin terminScreen;
    final TextView titleView;
    final LinearLayout wheelContainer;
    final Animation slideAnimation;

    ServiceTypeWheelShow(Servicetermin termin, TextView title, LinearLayout container, Animation anim) {
        terminScreen = termin;
        titleView = title;
        wheelContainer = container;
        slideAnimation = anim;
    }

    public void onClick(View v) {
        titleView.setText(terminScreen.getString(R.string.servicetermin_service));
        // Index 0 is the "Bitte wählen..." placeholder, leaving six real service types at indices
        // 1 to 6.
        terminScreen.serviceOptions = "Bitte wählen...;Reparatur;Lack/Karosserie;Reifenwechsel;Nachrüstung;HU/AU;Sonstiges".split(";");
        terminScreen.pickerMode = 1;
        WheelView.a = 0;
        WheelView.b = 10;
        terminScreen.pickerWheel = (WheelView) terminScreen.findViewById(R.id.WebViewSpinner);
        terminScreen.pickerWheel.addChangingListener(terminScreen.changeListener);
        terminScreen.pickerWheel.addScrollingListener(terminScreen.scrollListener);
        terminScreen.pickerWheel.setCyclic(false);
        // A fresh OptionWheelAdapter is created on each open, after serviceOptions and pickerMode
        // have been set for this mode.
        terminScreen.pickerWheel.setViewAdapter(terminScreen.new OptionWheelAdapter(terminScreen));
        wheelContainer.setVisibility(LinearLayout.VISIBLE);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        wheelContainer.startAnimation(slideAnimation);
    }
}
