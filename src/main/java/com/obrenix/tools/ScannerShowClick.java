/*
 * Makes the Scanner's navigationBar visible before calling toggleNavigation, so the bar can be
 * seen while the navigation toggles.
 */
package com.obrenix.tools;

import android.view.View;

class ScannerShowClick implements View.OnClickListener {

    final Scanner scanner;

    ScannerShowClick(Scanner scanner){
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        this.scanner.navigationBar.setVisibility(View.VISIBLE);
        this.scanner.toggleNavigation();
    }
}
