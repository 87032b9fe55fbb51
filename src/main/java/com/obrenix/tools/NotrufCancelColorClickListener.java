/*
 * Nein button of the 112 confirmation: gives emergencyButton on Schritt_2 a fully transparent
 * color filter, which under the default SRC_ATOP mode leaves the image looking unchanged.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.graphics.Color;

class NotrufCancelColorClickListener implements DialogInterface.OnClickListener {
    final NotrufConfirmClickListener owner;

    NotrufCancelColorClickListener(NotrufConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.emergencyButton.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
