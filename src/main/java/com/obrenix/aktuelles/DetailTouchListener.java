/*
 * Touch listener holding a ServiceangeboteDetail reference. It looks at press and release only
 * while the shared navigation flag is closed, and never consumes the event.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class DetailTouchListener implements View.OnTouchListener {

    final ServiceangeboteDetail detail;

    DetailTouchListener(ServiceangeboteDetail detail) {

        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        /* nur bei geschlossener Navigation wird die Aktion ausgewertet */
        if (!NavigationActivity.navOpen) {
            // Both cases leave the switch without doing anything, so no MotionEvent action changes
            // any state here.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;

                case MotionEvent.ACTION_UP:

                    break;
            }
        }
        // Returning false keeps the event flowing to the view, so a click listener on the same
        // view still fires.
        return false;

    }
}
