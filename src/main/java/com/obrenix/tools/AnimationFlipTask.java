/*
 * Each run starts the animation chosen by flipState on layoutBackgroundImage, swaps the state
 * between 1 and 2, and reposts runnableForImage after 5 s.
 */
package com.obrenix.tools;

class AnimationFlipTask implements Runnable {
   
   final Wetter weather;

   AnimationFlipTask(Wetter wetter) {
      weather = wetter;
   }

   public void run() {
      // Alternates between the two background animations and schedules itself again
      if (weather.flipState == 1) {
         weather.layoutBackgroundImage.startAnimation(weather.animationFlipNextPic);
         weather.flipState = 2;
      } else if (weather.flipState == 2) {
         weather.layoutBackgroundImage.startAnimation(weather.animationFlipBackPic);
         weather.flipState = 1;
      }
      // This repost happens even when flipState is neither 1 nor 2, so the timer keeps ticking
      // without animating.
      weather.handler.postDelayed(weather.runnableForImage, 5000L);
   }
}
