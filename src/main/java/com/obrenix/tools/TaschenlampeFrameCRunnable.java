/*
 * Runnable with the same steps as TaschenlampeFrameARunnable: it opens the camera, shows
 * lightOnBitmap and advances morsePhase by one.
 */
package com.obrenix.tools;

class TaschenlampeFrameCRunnable implements Runnable {

   final Taschenlampe taschenlampe;

   TaschenlampeFrameCRunnable(Taschenlampe t) {
      this.taschenlampe = t;
   }

   @Override
   public void run() {
      taschenlampe.openCamera();
      //clear the image before setting the new bitmap
      taschenlampe.lightButton.setImageBitmap(null);
      taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOnBitmap);
      // Adds one like the other frame runnables, keeping the step count in order.
      taschenlampe.morsePhase++;
   }
}
