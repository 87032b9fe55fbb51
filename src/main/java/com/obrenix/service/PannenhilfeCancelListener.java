/*
 * Negative-button handler of the roadside-help dialog built by PannenhilfeClickListener.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.graphics.Color;

class PannenhilfeCancelListener implements DialogInterface.OnClickListener {
    final PannenhilfeClickListener clickListener;

    PannenhilfeCancelListener(PannenhilfeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An alpha-0 filter is fully transparent, so the tapped image draws untinted again after
        // "Nein".
        this.clickListener.imageView.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
