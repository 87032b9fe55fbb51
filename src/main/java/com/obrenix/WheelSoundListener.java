/*
 * Scroll listener for the Einstellungen wheel. b sets wheelScrolling to true. a sets it back to
 * false and, unless mode is "fzg_anzahl", plays the sound resource at the wheel's current item
 * index.
 */
package com.obrenix;

import android.media.MediaPlayer;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class WheelSoundListener implements OnWheelScrollListener {
  WheelSoundListener(Einstellungen einstellungen) {
    this.settings = einstellungen;
  }

  public void a(WheelView view) {
    this.settings.wheelScrolling = false;
    if(!this.settings.mode.equals("fzg_anzahl")) {
      int item = this.settings.wheelView.getCurrentItem();
      Einstellungen context = this.settings;
      // The current item indexes the sound array directly, so the array needs one entry for each
      // wheel item.
      int sound = context.appData.getSoundResources()[item];
      MediaPlayer player = MediaPlayer.create(context, sound);
      // Each player releases itself when playback completes, so every scroll stop gets its own
      // short-lived player.
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
          mp.release();
        }
      });
      player.start();
    }

  }

  public void b(WheelView view) {
    this.settings.wheelScrolling = true;
  }

  final Einstellungen settings;
}
