/*
 * Touch listener holding a Videogalerie reference. It looks at press and release only while the
 * shared static navigation flag is closed, and never consumes the event.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class VideoGalleryTouchListener implements View.OnTouchListener {

    final Videogalerie videoGallery;

    VideoGalleryTouchListener(Videogalerie videoGallery) {

        this.videoGallery = videoGallery;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        /* The action is only evaluated while the navigation is closed */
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

        // Returning false keeps the event flowing to the view, so the click listener set on the
        // same view still fires.
        return false;

    }
}
