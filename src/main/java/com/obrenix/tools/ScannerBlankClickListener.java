package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import qrscanner.CaptureActivity;

/**
 * Starts a QR scan of a vehicle price tag (request 2); Scanner reads its result.
 */
class ScannerBlankClickListener implements View.OnClickListener {
    final Scanner owner;

    ScannerBlankClickListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivityForResult(new Intent(owner, CaptureActivity.class), 2);
    }
}
