package com.obrenix.tools;

import android.view.View;

class UnfallortShowListener implements View.OnClickListener {
    final Schadenmeldung_Unfallort unfallortScreen;

    UnfallortShowListener(Schadenmeldung_Unfallort unfallortScreen) {
        this.unfallortScreen = unfallortScreen;
    }

    @Override
    public void onClick(View view) {
        // Visibility 0 is View.VISIBLE; set before opening the navigation.
        this.unfallortScreen.navigationBackground.setVisibility(0);
        this.unfallortScreen.toggleNavigation();
    }
}
