/*
 * Click handler that toggles slot 2 of segmentStates between 0 and 1 and shows the matching
 * checked or unchecked bitmap on thirdSegmentCheckbox.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungThirdSegmentClick implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungThirdSegmentClick(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) {
        // Only 0 counts as unset, so any nonzero value is treated as set and reset to 0.
        if (holder.outer.segmentStates[2] == 0) {
            holder.outer.thirdSegmentCheckbox.setImageBitmap(holder.outer.checkedBitmap);
            holder.outer.segmentStates[2] = 1;
        }
        else {
            holder.outer.thirdSegmentCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
            holder.outer.segmentStates[2] = 0;
        }
    }
}
