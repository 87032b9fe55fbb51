/*
 * Dialog button handler that dials 112 through the notruf activity of the
 * EmergencyCallClickListener passed in.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EmergencyCallListener implements DialogInterface.OnClickListener {

    final EmergencyCallClickListener dialog;

    // Listener Constructor
    EmergencyCallListener(EmergencyCallClickListener d) {
        dialog = d;
    }

    // Places an emergency call to 112
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // this.dialog selects the field, because the parameter named dialog hides it.
        this.dialog.notruf.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:112")));
    }

}
