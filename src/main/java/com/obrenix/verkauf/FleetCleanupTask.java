/*
 * Runnable that tears down the vehicle comparison view: it hides the popup, fades out and hides
 * the shared scroll block, detaches the pager's adapter, clears the page dots and deletes the
 * vergleich_img files.
 */
package com.obrenix.verkauf;

import android.view.View;
import java.io.File;

import com.obrenix.NavigationActivity;

class FleetCleanupTask implements Runnable {
    final FleetClickHandler handler;

    FleetCleanupTask(FleetClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.fahrzeugliste.comparePopupLayout.setVisibility(View.INVISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        this.handler.fahrzeugliste.pager.setAdapter(null);
        this.handler.fahrzeugliste.dotsLayout.removeAllViews();
        // Remove the cached comparison images.
        for (int i = 0; i < 11; i++) {
            // Indices 0 to 10 cover 11 files, and delete() returns false for a file that does not
            // exist; that result is ignored.
            new File(this.handler.fahrzeugliste.getFilesDir(), "vergleich_img_" + i + ".jpg").delete();
        }
    }
}
