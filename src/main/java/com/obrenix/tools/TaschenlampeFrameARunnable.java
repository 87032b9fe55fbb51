/*
 * Runnable for one step on Taschenlampe: it opens the camera, shows lightOnBitmap on lightButton
 * and advances morsePhase by one.
 */
package com.obrenix.tools;

class TaschenlampeFrameARunnable implements Runnable {

   final Taschenlampe taschenlampe;

   TaschenlampeFrameARunnable(Taschenlampe t) {
      this.taschenlampe = t;
   }

   @Override
   public void run() {
      taschenlampe.openCamera();
      //clear the image before setting the new bitmap
      taschenlampe.lightButton.setImageBitmap(null);
      taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOnBitmap);
      // Each frame runnable adds exactly one, so morsePhase counts the steps that have run.
      taschenlampe.morsePhase++;
   }
}
