/*
 * Click listener that fades out and removes the test drive popup and the shared scroll block, then
 * refreshes the birthdate text.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

class TestDriveCloseClick implements View.OnClickListener {
    final Probefahrt probefahrt;

    TestDriveCloseClick(Probefahrt probefahrt) {
        this.probefahrt = probefahrt;
    }

    @Override
    public void onClick(View view) {
        this.probefahrt.popup2Layout.startAnimation(this.probefahrt.fadeOutAnimation);
        this.probefahrt.popup2Layout.setVisibility(View.GONE);
        NavigationActivity.scrollBlock.setVisibility(View.GONE);
        // updateBirthdate runs before setText, so the view shows the birthdate field as it stands
        // after that call.
        this.probefahrt.updateBirthdate();
        this.probefahrt.birthdateView.setText(this.probefahrt.birthdate);
    }
}
