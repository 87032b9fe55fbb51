/*
 * Click listener that first makes the Videogalerie navigation background visible and then toggles
 * the navigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class VideoGalleryClickListener implements View.OnClickListener {

    final Videogalerie videoGallery;

    VideoGalleryClickListener(Videogalerie videoGallery) {
        this.videoGallery = videoGallery;
    }

    @Override
    public void onClick(View view){

        // The background is made visible before the toggle, so it is already showing when the
        // navigation changes state.
        videoGallery.navigationBackground.setVisibility(View.VISIBLE);
        videoGallery.toggleNavigation();

    }

}
