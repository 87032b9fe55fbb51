/*
 * Dialog button handler: it closes the dialog and clears the tint on the send button of the
 * SendClickListener's enclosing object.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.graphics.Color;

class ColorResetDialogListener implements DialogInterface.OnClickListener
{
    final SendClickListener host;

    ColorResetDialogListener( SendClickListener sender )
    {
        this.host = sender;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
        // A filter color with alpha 0 has no visible effect, so any earlier tint on the button is
        // undone.
        host.enclosedObject.sendButton.setColorFilter( Color.argb(0, 0, 0, 0) );
    }
}
