/*
 * Click listener for the map screen's back button; each click calls the activity's goBack with
 * null.
 */
package com.obrenix;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final MapMainActivity activity;

    BackButtonClickListener(MapMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.goBack(null);
    }
}
