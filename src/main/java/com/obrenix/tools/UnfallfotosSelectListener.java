/*
 * On each tap, opens a popup on Schadenmeldung_unfallfotos by calling showPopup with the fixed
 * value 3.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosSelectListener implements View.OnClickListener {
    final Schadenmeldung_unfallfotos unfallfotosScreen;

    UnfallfotosSelectListener(Schadenmeldung_unfallfotos unfallfotosScreen) {
        this.unfallfotosScreen = unfallfotosScreen;
    }

    @Override
    public void onClick(View view) {
        this.unfallfotosScreen.showPopup(3);
    }
}
