/*
 * Darkens the player's close button with a black filter at alpha 136 of 255 (about 53%) on press
 * and clears it on release. It returns false so the touch still reaches the click listener.
 */
package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class VideoplayerTouchListener implements View.OnTouchListener {

    final Videoplayer player;

    VideoplayerTouchListener(Videoplayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            player.closeButton.setColorFilter(Color.argb(136, 0, 0, 0));
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            player.closeButton.clearColorFilter();
        }
        return false;
    }
}
