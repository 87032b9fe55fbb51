/*
 * Negative-button handler of the emergency-call dialog built by NotrufClickListener.
 */
package com.obrenix.service;

import android.content.DialogInterface;
import android.graphics.Color;

class NotrufCancelListener implements DialogInterface.OnClickListener {
    final NotrufClickListener clickListener;

    NotrufCancelListener(NotrufClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An alpha-0 filter is fully transparent, so the emergency button draws untinted again
        // after "Nein".
        this.clickListener.activity.emergencyButton.setColorFilter(Color.argb(0, 0, 0, 0));
    }
}
