package com.obrenix.verkauf;

import android.view.View;

/**
 * Implements OnClickListener for the first toggle button.
 * Toggles between unchecked and checked states, updating toggleStates[0].
 */
class InzahlungnahmeFirstToggleListener implements View.OnClickListener {

    final Inzahlungnahme.SetupTask parent;

    InzahlungnahmeFirstToggleListener(Inzahlungnahme.SetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0 counts as checked, so the next click always stores 0 and shows
        // the unchecked bitmap.
        if (parent.outer.toggleStates[0] == 0) {
            parent.outer.firstToggleView.setImageBitmap(parent.outer.checkedBitmap);
            parent.outer.toggleStates[0] = 1;
        } else {
            parent.outer.firstToggleView.setImageBitmap(parent.outer.uncheckedBitmap);
            parent.outer.toggleStates[0] = 0;
        }
    }
}
