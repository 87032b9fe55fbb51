/*
 * Click listener that fades out and removes the test drive popup and the shared scroll block
 * without touching any other state.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class TestDriveHideClick implements View.OnClickListener {
    final Probefahrt probefahrt;

    TestDriveHideClick(Probefahrt probefahrt) {
        this.probefahrt = probefahrt;
    }

    @Override
    public void onClick(View view) {
        // The overlay leaves the layout while its fade-out starts.
        this.probefahrt.popup2Layout.startAnimation(this.probefahrt.fadeOutAnimation);
        this.probefahrt.popup2Layout.setVisibility(View.GONE);
        // scrollBlock is a static field of NavigationActivity, so this hides the one block shared
        // across screens.
        NavigationActivity.scrollBlock.setVisibility(View.GONE);
    }
}
