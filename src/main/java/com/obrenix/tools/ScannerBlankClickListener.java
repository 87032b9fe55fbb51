package com.obrenix.tools;

import android.view.View;

/**
 * Empty click handler; clicks on the view have no effect.
 */
class ScannerBlankClickListener implements View.OnClickListener {
    final Scanner owner;

    ScannerBlankClickListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
