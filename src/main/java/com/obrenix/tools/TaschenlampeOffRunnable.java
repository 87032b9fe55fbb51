/*
 * Runnable that calls Taschenlampe.openCamera, shows lightOnBitmap on the light button and
 * increments morsePhase; TaschenlampeOnRunnable does the reverse.
 */
package com.obrenix.tools;

class TaschenlampeOffRunnable implements Runnable
{
        final Taschenlampe taschenlampe;

        TaschenlampeOffRunnable(Taschenlampe taschenlampe)
        {
            this.taschenlampe = taschenlampe;
        }

        @Override
        public void run()
        {
        	taschenlampe.openCamera();
            
            taschenlampe.lightButton.setImageBitmap(null);
            taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOnBitmap);
            // Each run adds one, so one run of each of the two runnables adds 2.
            taschenlampe.morsePhase++;
        }
    }
