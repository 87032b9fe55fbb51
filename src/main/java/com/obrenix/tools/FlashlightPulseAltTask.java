/*
 * One timed step of a light pulse: it calls releaseCamera, switches lightButton to the off image
 * and advances morsePhase by one.
 */
package com.obrenix.tools;

class FlashlightPulseAltTask implements Runnable {
   
   final Taschenlampe flashlight;

   FlashlightPulseAltTask(Taschenlampe taschenlampe) {
      flashlight = taschenlampe;
   }

   public void run() {
      flashlight.releaseCamera();
      flashlight.lightButton.setImageBitmap(null);
      flashlight.lightButton.setImageBitmap(flashlight.lightOffBitmap);
      ++flashlight.morsePhase;
   }
}
