/*
 * Runnable that calls Taschenlampe.releaseCamera, shows lightOffBitmap on the light button and
 * increments morsePhase, mirroring TaschenlampeOffRunnable.
 */
package com.obrenix.tools;

class TaschenlampeOnRunnable implements Runnable
{
        final Taschenlampe taschenlampe;

        TaschenlampeOnRunnable(Taschenlampe taschenlampe)
        {
            this.taschenlampe = taschenlampe;
        }

        @Override
        public void run()
        {
        	taschenlampe.releaseCamera();
            
            taschenlampe.lightButton.setImageBitmap(null);
            taschenlampe.lightButton.setImageBitmap(taschenlampe.lightOffBitmap);
            // Shares morsePhase with TaschenlampeOffRunnable, so each of the two adds one per run.
            taschenlampe.morsePhase++;
        }
    }
