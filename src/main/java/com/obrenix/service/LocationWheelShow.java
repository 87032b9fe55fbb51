/*
 * Click handler that opens the location picker on Servicetermin. It builds the option list from
 * the screen's services, points the shared WebViewSpinner wheel at it with pickerMode 0, attaches
 * the screen's change and scroll listeners and a new adapter, then slides the wheel panel in over
 * the fading scrollBlock overlay. ServiceTypeWheelShow reuses the same wheel with pickerMode 1,
 * and WheelCloseClick closes it.
 */
package com.obrenix.service;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.WheelView;

class LocationWheelShow implements View.OnClickListener {

    final Servicetermin terminScreen;
    final TextView titleView;
    final LinearLayout wheelContainer;
    final Animation slideAnimation;

    LocationWheelShow(Servicetermin termin, TextView title, LinearLayout container, Animation anim) {
        terminScreen = termin;
        titleView = title;
        wheelContainer = container;
        slideAnimation = anim;
    }

    public void onClick(View v) {
        titleView.setText(terminScreen.getString(R.string.servicetermin_standort));
        String allLocations = "";
        // join the location names into one semicolon separated string
        for (int i = 1; i < terminScreen.services.size() + 2; i++) {
            if (i == 1) { // first string for deselect
                allLocations = "Bitte wählen...";
            } else {
                allLocations = allLocations + ";" + terminScreen.services.get(i - 2).getName();
            }
        }

        // A semicolon is present whenever at least one service exists; with none, only slot 0 of
        // the existing locations array is overwritten, so that array must already hold at least
        // one entry.
        if (allLocations.contains(";")) { //more than 1 result returned
            terminScreen.locations = allLocations.split(";"); // split results split char for client
        } else {
            terminScreen.locations[0] = allLocations; //1 location, most likely "Bitte wählen..."
        }
        terminScreen.pickerMode = 0;
        WheelView.a = 0;
        WheelView.b = 10;
        terminScreen.pickerWheel = (WheelView) terminScreen.findViewById(R.id.WebViewSpinner);
        terminScreen.pickerWheel.addChangingListener(terminScreen.changeListener);
        terminScreen.pickerWheel.addScrollingListener(terminScreen.scrollListener);
        terminScreen.pickerWheel.setCyclic(false);
        terminScreen.pickerWheel.setViewAdapter(terminScreen.new OptionWheelAdapter(terminScreen));

        // The panel is made visible before its slide starts, and the shared scrollBlock overlay
        // fades in behind it; WheelCloseClick later fades the overlay out and hides it.
        wheelContainer.setVisibility(LinearLayout.VISIBLE);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        wheelContainer.startAnimation(slideAnimation);
    }
}
