package com.obrenix.tools;

import android.view.View;

/**
 * Click handler that does nothing; clicks on the view are swallowed without any effect.
 */
class ScannerNoOpClickListener implements View.OnClickListener {
    final Scanner owner;

    ScannerNoOpClickListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
