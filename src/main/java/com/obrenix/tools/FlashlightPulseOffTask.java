/*
 * A pulse step that calls openCamera, shows lightOnBitmap on lightButton and adds one to
 * morsePhase.
 */
package com.obrenix.tools;

class FlashlightPulseOffTask implements Runnable {
   
   final Taschenlampe flashlight;

   FlashlightPulseOffTask(Taschenlampe taschenlampe) {
      flashlight = taschenlampe;
   }

   public void run() {
      flashlight.openCamera();
      flashlight.lightButton.setImageBitmap(null);
      flashlight.lightButton.setImageBitmap(flashlight.lightOnBitmap);
      ++flashlight.morsePhase;
   }
}
