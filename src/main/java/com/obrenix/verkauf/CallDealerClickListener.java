/*
 * Dialog button handler that starts a phone call to the number stored under "telefon" in the
 * detail screen's standortObject.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;

class CallDealerClickListener implements DialogInterface.OnClickListener {
    final DetailTeleDialogClick dealerContact;

    CallDealerClickListener(DetailTeleDialogClick dealerContact) {
        super();
        this.dealerContact = dealerContact;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        //phone call directly from dealer number
        try {
            // ACTION_CALL dials right away rather than opening the dialer. If the "telefon" key is
            // missing, a JSONException is only logged and no call starts.
            dealerContact.detail.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dealerContact.detail.standortObject.getString("telefon"))));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
