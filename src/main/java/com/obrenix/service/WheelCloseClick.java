/*
 * Click handler that closes the Servicetermin wheel picker: it applies the current selection
 * first, starts the screen's zurueckAnimation on the wheel panel, and fades out and hides the
 * shared scrollBlock overlay that the show handlers made visible.
 */
package com.obrenix.service;

import android.view.View;
import android.widget.LinearLayout;

import com.obrenix.NavigationActivity;

class WheelCloseClick implements View.OnClickListener {

    final Servicetermin terminScreen;
    final LinearLayout container;

    WheelCloseClick(Servicetermin termin, LinearLayout view) {
        terminScreen = termin;
        container = view;
    }

    public void onClick(View v) {
        terminScreen.applySelection();
        container.startAnimation(terminScreen.zurueckAnimation);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }
}
