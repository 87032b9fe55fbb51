/*
 * Makes Wetter's navigationBackground visible, then calls toggleNavigation, so the background
 * shows before the navigation toggles.
 */
package com.obrenix.tools;

import android.view.View;

class WetterShowClick implements View.OnClickListener {

    final Wetter wetter;

    WetterShowClick(Wetter wetter){
        this.wetter = wetter;
    }

    @Override
    public void onClick(View view) {
        this.wetter.navigationBackground.setVisibility(View.VISIBLE);
        this.wetter.toggleNavigation();
    }
}
