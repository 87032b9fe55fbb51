/*
 * A switch-on step of a pulse: it calls openCamera, shows lightOnBitmap on lightButton, then
 * advances morsePhase by one.
 */
package com.obrenix.tools;

class FlashlightPulseTask implements Runnable {
   
   final Taschenlampe flashlight;

   FlashlightPulseTask(Taschenlampe taschenlampe) {
      flashlight = taschenlampe;
   }

   public void run() {
      flashlight.openCamera();
      flashlight.lightButton.setImageBitmap(null);
      flashlight.lightButton.setImageBitmap(flashlight.lightOnBitmap);
      ++flashlight.morsePhase;
   }
}
