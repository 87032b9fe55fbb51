/*
 * Sends a tap to goBack on Schadenmeldung_unfallfotos.
 */
package com.obrenix.tools;

import android.view.View;

class UnfallfotosClearListener implements View.OnClickListener {
    final Schadenmeldung_unfallfotos unfallfotosScreen;

    UnfallfotosClearListener(Schadenmeldung_unfallfotos unfallfotosScreen) {
        this.unfallfotosScreen = unfallfotosScreen;
    }

    @Override
    public void onClick(View v) {
        // No view is passed on, so the argument is null.
        this.unfallfotosScreen.goBack(null);
    }
}
