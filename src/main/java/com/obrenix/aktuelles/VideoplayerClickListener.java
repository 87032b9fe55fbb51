/*
 * Closes the video player by calling its goBack with a null view when the close button is clicked.
 */
package com.obrenix.aktuelles;

import android.view.View;

class VideoplayerClickListener implements View.OnClickListener {

    final Videoplayer player;

    VideoplayerClickListener(Videoplayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.goBack(null);
    }
}
