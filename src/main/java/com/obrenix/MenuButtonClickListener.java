package com.obrenix;

import android.view.View;

/**
 * Opens the navigation drawer from the map screen's menu button.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final MapMainActivity activity;

    MenuButtonClickListener(MapMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The backdrop is shown before the toggle so it is present during the
        // open animation.
        this.activity.navigationBackground.setVisibility(View.VISIBLE);
        this.activity.toggleNavigation();
    }
}
