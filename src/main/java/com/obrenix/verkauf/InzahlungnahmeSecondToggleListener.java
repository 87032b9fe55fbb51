package com.obrenix.verkauf;

import android.view.View;

/**
 * Implements OnClickListener for the second toggle button.
 * Toggles between unchecked and checked states, updating toggleStates[1].
 */
class InzahlungnahmeSecondToggleListener implements View.OnClickListener {

    final Inzahlungnahme.SetupTask parent;

    InzahlungnahmeSecondToggleListener(Inzahlungnahme.SetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0 counts as checked, so the next click always resets it to 0.
        if (parent.outer.toggleStates[1] == 0) {
            parent.outer.secondToggleView.setImageBitmap(parent.outer.checkedBitmap);
            parent.outer.toggleStates[1] = 1;
        } else {
            parent.outer.secondToggleView.setImageBitmap(parent.outer.uncheckedBitmap);
            parent.outer.toggleStates[1] = 0;
        }
    }
}
