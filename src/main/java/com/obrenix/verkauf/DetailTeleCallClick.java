/*
 * Dialog button handler that dials the location's "telefon" value by starting ACTION_CALL with a
 * tel: URI.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;

class DetailTeleCallClick implements DialogInterface.OnClickListener {
    final DetailTeleClick dialogOwner;

    DetailTeleCallClick(DetailTeleClick dialogOwner) { this.dialogOwner = dialogOwner; }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = null;

        try {
            intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialogOwner.detail.standortObject.getString("telefon")));
            dialogOwner.detail.startActivity(intent);
        }
        catch(JSONException jse) {
            jse.printStackTrace();
        }
    }
}
