/*
 * Handles Nein in the emergency dialog. A filter of fully transparent black, applied with the
 * default SRC_ATOP mode, leaves notrufBtn looking untinted.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.graphics.Color;

class ResetColorFilterListener implements DialogInterface.OnClickListener {
   
   final EmergencyCallClickListener parent;

   ResetColorFilterListener(EmergencyCallClickListener listener) {
      parent = listener;
   }

   public void onClick(DialogInterface dialog, int which) {
      parent.notruf.notrufBtn.setColorFilter(Color.argb(0, 0, 0, 0));
   }
}
