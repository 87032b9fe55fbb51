/*
 * On tap, makes the Schadenmeldung_Unfallort navigation background visible and calls
 * toggleNavigation on the screen; nothing here hides the background again.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallortShowListener implements View.OnClickListener {
    final Schadenmeldung_Unfallort unfallortScreen;

    UnfallortShowListener(Schadenmeldung_Unfallort unfallortScreen) {
        this.unfallortScreen = unfallortScreen;
    }

    @Override
    public void onClick(View view) {
        // Set before opening the navigation.
        this.unfallortScreen.navigationBackground.setVisibility(View.VISIBLE);
        this.unfallortScreen.toggleNavigation();
    }
}
