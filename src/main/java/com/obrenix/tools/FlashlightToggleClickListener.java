/*
 * Toggles the flashlight's SOS morse loop on click, based on the owner's morseRunning flag. At 0
 * it sets flashState and posts resetRunnable to start the loop. At 1 it cancels the loop and every
 * queued morse animation step, then resets the image state. Clicks are ignored while torchPending
 * is 1.
 */
package com.obrenix.tools;

import android.view.View;

class FlashlightToggleClickListener implements View.OnClickListener {
    final Taschenlampe owner;

    FlashlightToggleClickListener( Taschenlampe owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // keine Aktion, solange torchPending gesetzt ist
        if (owner.torchPending == 1) return;

        // Only 0 and 1 are handled; any other morseRunning value leaves all state unchanged.
        switch ( owner.morseRunning ) {
            case 0:
                owner.flashState = 1;
                // Queues the start on owner.handler instead of running it inside this click
                // callback.
                owner.handler.postDelayed(owner.resetRunnable, 1);
                break;
            case 1:
                // Removing resetRunnable first stops the 13809 ms repost, so the loop cannot
                // restart after the steps below are cancelled.
                owner.handler.removeCallbacks(owner.resetRunnable);

                // Löschen aller geplanten Schritte im Handler
                owner.morseImage.removeCallbacks(owner.morseAnimOff);
                owner.morseImage.removeCallbacks(owner.morseAnimOn);
                owner.morseImage.removeCallbacks(owner.morseAnimAus8);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinOn16);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinAus16);
                owner.morseImage.removeCallbacks(owner.morseAnimAus32);
                owner.morseImage.removeCallbacks(owner.morseAnimOn48);
                owner.morseImage.removeCallbacks(owner.morseAnimAus48);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinOn16A);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinAus16A);
                owner.morseImage.removeCallbacks(owner.morseAnimAus32A);
                owner.morseImage.removeCallbacks(owner.morseAnimOn48A);
                owner.morseImage.removeCallbacks(owner.morseAnimAus48A);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinOn16A2);
                owner.morseImage.removeCallbacks(owner.morseAnimKleinAus16A2);
                owner.morseImage.removeCallbacks(owner.morseAnimAus32A2);
                owner.morseImage.removeCallbacks(owner.morseAnimOn48B);
                owner.morseImage.removeCallbacks(owner.morseAnimAus48C);

                owner.morseRunning = 0;

                // nur bei ungerader Phase (1 bis 17)
                boolean runOff = (owner.morsePhase==1) | (owner.morsePhase==3) | (owner.morsePhase==5) |
                        (owner.morsePhase==7) | (owner.morsePhase==9) | (owner.morsePhase==11) |
                        (owner.morsePhase==13) | (owner.morsePhase==15) | (owner.morsePhase==17);

                // An odd morsePhase goes through the reset task posted on morseImage. Any other
                // value, such as 0, 4 or 19, clears flashState and morsePhase right here.
                if ( runOff ) {
                    // Replaces morseAnimOff with a reset task; later cancels remove this one.
                    owner.morseAnimOff = new FlashlightResetTask2(this);
                    // Posted on morseImage, the same view the cancelled steps were queued on.
                    owner.morseImage.postDelayed( owner.morseAnimOff, 1);
                } else {
                    owner.flashState = 0;
                    owner.morsePhase = 0;
                }
        }
    }
}
