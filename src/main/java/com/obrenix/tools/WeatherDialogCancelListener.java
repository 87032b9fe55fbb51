/*
 * Dialog button handler that cancels the dialog whose button was pressed, which also triggers any
 * cancel listener set on that dialog.
 */
package com.obrenix.tools;

import android.content.DialogInterface;

class WeatherDialogCancelListener implements DialogInterface.OnClickListener {

    final Wetter weatherPage;

    WeatherDialogCancelListener(Wetter wetter) {
        weatherPage = wetter;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
