/*
 * Click handler that toggles slot 3 of toggleStates, a different array from segmentStates, between
 * 0 and 1 and updates fourthToggleCheckbox's bitmap to match.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungToggleStateClick implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungToggleStateClick(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) {
        // Only 0 counts as unset, so any nonzero value flips back to 0.
        if (holder.outer.toggleStates[3] == 0) {
            holder.outer.fourthToggleCheckbox.setImageBitmap(holder.outer.checkedBitmap);
            holder.outer.toggleStates[3] = 1;
        }
        else {
            holder.outer.fourthToggleCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
            holder.outer.toggleStates[3] = 0;
        }
    }
}
