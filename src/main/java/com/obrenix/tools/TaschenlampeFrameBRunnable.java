/*
 * Runnable for one step on Taschenlampe: it releases the camera, shows lightOffBitmap on
 * lightButton and advances morsePhase by one.
 */
package com.obrenix.tools;

class TaschenlampeFrameBRunnable implements Runnable {

   final Taschenlampe taschenlampe;

   TaschenlampeFrameBRunnable(Taschenlampe t) {
      this.taschenlampe = t;
   }

   @Override
   public void run() {
      taschenlampe.releaseCamera();
      //clear the image before setting the new bitmap
      taschenlampe.lightButton.setImageBitmap(null);
      taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOffBitmap);
      // Adds one like the other frame runnables, keeping the step count in order.
      taschenlampe.morsePhase++;
   }
}
