/*
 * Click handler that toggles slot 3 of segmentStates between 0 and 1 and shows the matching
 * checked or unchecked bitmap on fourthSegmentCheckbox.
 */
package com.obrenix.verkauf;

import android.view.View;

class InzahlungFourthSegmentClick implements View.OnClickListener {
    final Inzahlungnahme.InzahlungnahmeHandlers holder;
    InzahlungFourthSegmentClick(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

    public void onClick(View v) {
        // Only 0 counts as unset, so any nonzero value is treated as set and reset to 0.
        if (holder.outer.segmentStates[3] == 0) {
            holder.outer.fourthSegmentCheckbox.setImageBitmap(holder.outer.checkedBitmap);
            holder.outer.segmentStates[3] = 1;
        }
        else {
            holder.outer.fourthSegmentCheckbox.setImageBitmap(holder.outer.uncheckedBitmap);
            holder.outer.segmentStates[3] = 0;
        }
    }
}
