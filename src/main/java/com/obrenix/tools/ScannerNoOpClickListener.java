package com.obrenix.tools;

import android.content.Intent;
import android.view.View;

import qrscanner.CaptureActivity;

/**
 * Starts a QR scan of a contact person (request 1); Scanner reads its result.
 */
class ScannerNoOpClickListener implements View.OnClickListener {
    final Scanner owner;

    ScannerNoOpClickListener(Scanner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivityForResult(new Intent(owner, CaptureActivity.class), 1);
    }
}
