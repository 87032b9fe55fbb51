/*
 * Click listener that asks the PPDetailEinstellen screen to show its photo popup, passing the
 * fixed code 1337.
 */
package com.obrenix.tools;

import android.view.View;

class EinstellenClickListener implements View.OnClickListener {
    final PPDetailEinstellen einstellen;

    EinstellenClickListener(PPDetailEinstellen pPDetailEinstellen) {
        this.einstellen = pPDetailEinstellen;
    }

    public void onClick(View v) {
        this.einstellen.showPhotoPopup(1337);
    }
}
